/*
 * A list row showing one day label, inflated from the day divider layout without attaching it to
 * the parent. Theme colors are read from Config once in the constructor, so a holder keeps the
 * colors that were current when it was created.
 */
package com.norrevex.genesisapp.calendar.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.Config

class SeparatorDayViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val dayHeader: TextView
    /**
     * The background is left unchanged when the theme style has no entry in the shared map.
     */
    init {
        dayHeader = view.findViewById(R.id.calendarEventItemDividerDay)

        // handle colors
        SeparatorMonthViewHolder.backgroundColors[Config.themeColors.themeStyle]?.let { color ->
            view.setBackgroundColor(color)
        }
        dayHeader.setTextColor(Config.themeColors.secondaryTextColor)
    }

    companion object {
        fun create(parent: ViewGroup): SeparatorDayViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.calendar_event_item_day_divider, parent, false)
            return SeparatorDayViewHolder(view)
        }
    }

    fun bind(separatorText: String) {
        dayHeader.text = separatorText
    }
}
