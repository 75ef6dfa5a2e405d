package com.norrevex.genesisapp.calendar.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.calendar.models.CalendarUIModel

class CalendarSearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var calItems: List<CalendarUIModel> = emptyList()

    /**
     * There is no diffing, so every visible row is rebound after each replacement.
     */
    fun setCalendarItems(calItems: List<CalendarUIModel>) {
        this.calItems = calItems
        notifyDataSetChanged()
    }

    /**
     * Counts events only: a list of [separator, item, item, separator, item] gives 3, while
     * getItemCount gives 5.
     */
    val itemCountWithoutSeparators: Int get() = calItems.count { it is CalendarUIModel.Item }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Unknown view types fall back to the event holder instead of failing.
        return when(viewType) {
            R.layout.calendar_event_item -> CalendarListViewHolder.create(parent)
            R.layout.calendar_event_item_search_divider -> SeparatorSearchViewHolder.create(parent)
            else -> CalendarListViewHolder.create(parent)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any model kind other than Item or SeparatorSearch throws here, so the list must hold
        // only those two kinds.
        return when(calItems[position]) {
            is CalendarUIModel.Item -> R.layout.calendar_event_item
            is CalendarUIModel.SeparatorSearch -> R.layout.calendar_event_item_search_divider
            else -> throw UnsupportedOperationException("Unknown view")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val calItem = calItems[position]

        // The casts rely on getItemViewType having given this position the layout that matches its
        // holder.
        when(calItem) {
            is CalendarUIModel.Item -> (holder as CalendarListViewHolder).bind(calItem)
            is CalendarUIModel.SeparatorSearch -> (holder as SeparatorSearchViewHolder).bind(calItem)
            else -> {}
        }
    }

    override fun getItemCount(): Int {
        return calItems.size
    }

}
