/*
 * A month divider row for the calendar list, with a month label and an optional day label. Its
 * companion holds the light and dark separator backgrounds that the day and search dividers also
 * use. Colors are applied once at construction from Config's theme.
 */
package com.norrevex.genesisapp.calendar.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.norrevex.genesisapp.GenesisAppApplication
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.calendar.models.CalendarUIModel
import com.norrevex.genesisapp.models.Config

import mb.android.kits.kmm.shared.config.model.BaseColorTheme

class SeparatorMonthViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val monthHeader: TextView
    private val dayHeader: TextView

    init {
        monthHeader = view.findViewById(R.id.calendarEventItemDividerMonth)
        dayHeader = view.findViewById(R.id.calendarEventItemDividerDay)
        // A theme style other than Light or Dark leaves the layout's own background.
        backgroundColors[Config.themeColors.themeStyle]?.let { color ->
            view.setBackgroundColor(color)
        }
        monthHeader.setTextColor(Config.themeColors.secondaryTextColor)
        dayHeader.setTextColor(Config.themeColors.secondaryTextColor)
    }

    companion object {
        fun create(parent: ViewGroup): SeparatorMonthViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.calendar_event_item_month_divider, parent, false)
            return SeparatorMonthViewHolder(view)
        }

        /**
         * The colors are resolved from the application's resources once, when the companion is
         * first used, and the map is not rebuilt afterward.
         */
        val backgroundColors: Map<BaseColorTheme, Int> = mapOf(
            BaseColorTheme.Light to GenesisAppApplication.getInstance().resources.getColor(R.color.backgroundColorForListSeparatorLight),
            BaseColorTheme.Dark to GenesisAppApplication.getInstance().resources.getColor(R.color.backgroundColorForListSeparatorDark)
        )
    }

    fun bind(model: CalendarUIModel.SeparatorMonth) {
        monthHeader.text = model.month
        // The day text is set even when hidden, so it is current if a later bind shows it.
        dayHeader.isVisible = !model.hideDay
        dayHeader.text = model.day
    }
}
