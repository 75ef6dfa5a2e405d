/*
 * A paging adapter for the calendar list that also owns a CalendarLoadStateAdapter footer.
 * concatAdapter joins the two, and it is what a RecyclerView must use for the footer to appear.
 * Each CalendarUIModel subtype maps to a layout id that serves as its view type, and
 * onCreateViewHolder switches on the same ids to pick a holder. A load-state listener sends the
 * footer a refreshing flag plus either the refresh or the append state.
 */
package com.norrevex.genesisapp.calendar.view

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.calendar.models.CalendarUIModel
import org.threeten.bp.ZonedDateTime

class CalendarListAdapter(
    initialKey: ZonedDateTime
) : PagingDataAdapter<CalendarUIModel, RecyclerView.ViewHolder>(CALENDARUIMODEL_COMPARATOR) {

    /**
     * initialKey is used only to build the footer adapter.
     */
    private val loadStateAdapter = CalendarLoadStateAdapter(initialKey)

    val concatAdapter: ConcatAdapter = ConcatAdapter(this, loadStateAdapter)

    init {
        // Register for error
        addLoadStateListener { loadState ->
            loadStateAdapter.refreshing = loadState.refresh is LoadState.Loading

            // Example: while the first page loads or fails, the footer shows the refresh state, so
            // an error is visible even with an empty list. Once refresh is NotLoading, the footer
            // follows append, showing loading or errors for later pages.
            when {
                // if no results showing error as refresh, show the item from append
                loadState.refresh is LoadState.NotLoading -> {
                    loadStateAdapter.loadState = loadState.append
                }
                // else show the refresh state as the error, this way either refresh or append will be visible
                else -> {
                    loadStateAdapter.loadState = loadState.refresh
                }
            }
        }
    }

    /**
     * Returns the item at the given position, or null if the position is out of range.
     */
    fun getItemAtPosition(position: Int): CalendarUIModel? =
        if (position >= 0 && itemCount > position)
            /**
             * Checking the range first lets callers ask about any position and get null instead of
             * an exception. A null can also come back for an unloaded placeholder.
             */
            super.getItem(position)
        else
            null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.calendar_error -> Error.create(parent)
            R.layout.calendar_event_item_month_divider -> SeparatorMonthViewHolder.create(parent)
            R.layout.calendar_event_item_day_divider -> SeparatorDayViewHolder.create(parent)
            R.layout.calendar_event_item -> CalendarListViewHolder.create(parent)
            else -> CalendarListViewHolder.create(parent)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Returns layout ids as view types so onCreateViewHolder can switch on the same constants.
        return when (val item = getItem(position)) {
            is CalendarUIModel.Item -> R.layout.calendar_event_item
            is CalendarUIModel.SeparatorMonth -> R.layout.calendar_event_item_month_divider
            is CalendarUIModel.SeparatorDay -> R.layout.calendar_event_item_day_divider
            is CalendarUIModel.Error -> R.layout.calendar_error
            else -> throw UnsupportedOperationException("Unknown view")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Error rows and null items get no bind call here.
        when {
            item is CalendarUIModel.Item -> {
                (holder as CalendarListViewHolder).bind(item)
            }
            item is CalendarUIModel.SeparatorMonth -> {
                (holder as SeparatorMonthViewHolder).bind(item)
            }
            item is CalendarUIModel.SeparatorDay -> {
                (holder as SeparatorDayViewHolder).bind(item.day)
            }
        }
    }

    companion object {
        private val CALENDARUIMODEL_COMPARATOR = object : DiffUtil.ItemCallback<CalendarUIModel>() {
            // An item counts as the same only when it is fully equal, so an edited event is
            // treated as a removal plus an insertion. Separators match by their month or day
            // value.
            override fun areItemsTheSame(oldItem: CalendarUIModel, newItem: CalendarUIModel): Boolean =
                (oldItem is CalendarUIModel.Item && newItem is CalendarUIModel.Item &&
                        oldItem == newItem) ||
                        (oldItem is CalendarUIModel.SeparatorMonth && newItem is CalendarUIModel.SeparatorMonth &&
                                oldItem.month == newItem.month) ||
                        (oldItem is CalendarUIModel.SeparatorDay && newItem is CalendarUIModel.SeparatorDay &&
                                oldItem.day == newItem.day)

            // Compares with equals, which is only reached for pairs already judged the same.
            override fun areContentsTheSame(oldItem: CalendarUIModel, newItem: CalendarUIModel): Boolean =
                oldItem == newItem
        }
    }

}
