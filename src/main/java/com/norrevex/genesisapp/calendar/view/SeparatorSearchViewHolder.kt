/*
 * A divider row for search results showing a day label and a year label, inflated from the search
 * divider layout. It takes its background from SeparatorMonthViewHolder's shared map and its text
 * color from Config, both once at construction; bind only replaces the texts.
 */
package com.norrevex.genesisapp.calendar.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.calendar.models.CalendarUIModel
import com.norrevex.genesisapp.models.Config

class SeparatorSearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val dayHeader: TextView
    private val yearHeader: TextView

    init {
        dayHeader = view.findViewById(R.id.calendarEventItemDividerDay)
        yearHeader = view.findViewById(R.id.calendarEventItemDividerYear)
        // No background is set when the current theme style has no map entry.
        SeparatorMonthViewHolder.backgroundColors[Config.themeColors.themeStyle]?.let { color ->
            view.setBackgroundColor(color)
        }
        dayHeader.setTextColor(Config.themeColors.secondaryTextColor)
        yearHeader.setTextColor(Config.themeColors.secondaryTextColor)
    }

    companion object {
        fun create(parent: ViewGroup): SeparatorSearchViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.calendar_event_item_search_divider, parent, false)
            return SeparatorSearchViewHolder(view)
        }
    }

    /**
     * Holders are reused, so each bind sets both labels.
     */
    fun bind(model: CalendarUIModel.SeparatorSearch) {
        dayHeader.text = model.day
        yearHeader.text = model.year
    }
}
