/*
 * RecyclerView adapter for a month picker in which each row is one month, and the first month of
 * each year also shows the year label. Clicking a month sets selectedMonthPosition. Its setter
 * clears the old month and year flags on the items, sets the new ones, refreshes those rows, and
 * then the month and year are reported to monthClickedListener. Selection flags live on the items
 * themselves and are read at bind time; replacing items or colors rebinds the rows.
 */
package com.norrevex.genesisapp.calendar.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrevex.genesisapp.R
import java.text.DateFormatSymbols

class MonthPickerAdapter(
    _items: List<MonthPickerView.Item>
) : RecyclerView.Adapter<MonthPickerAdapter.ViewHolder>() {

    class ViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

        private val yearView: TextView = itemView.findViewById(R.id.calendarMonthPickerItemYear)
        /**
         * The click reads boundItem and boundPosition when it happens, so a recycled holder
         * reports its latest binding and does nothing before its first bind.
         */
        private val monthView: TextView =
            itemView.findViewById<TextView>(R.id.calendarMonthPickerItemMonth)
                .also { view -> view.setOnClickListener { boundItem?.run { listener.onClicked(this, boundPosition ?: return@setOnClickListener) } } }

        var boundItem: MonthPickerView.Item? = null
        var boundPosition: Int? = null

        fun bind(
            item: MonthPickerView.Item,
            position: Int,
            colors: MonthPickerView.Colors,
            stickyYear: Boolean = false
        ) {
            boundItem = item
            boundPosition = position

            itemView.setBackgroundColor(colors.backgroundColor)

            val month = item.month

            // The year label is shown only on the first month of each year
            yearView.visibility = if (month == 0 || stickyYear) View.VISIBLE else View.INVISIBLE
            yearView.text =
                if (month == 0 || stickyYear) "${item.year}" else ""
            yearView.setTextColor(
                if (item.yearSelected) colors.selectedYearColor else colors.unselectedYearColor
            )

            monthView.visibility = if (stickyYear) View.GONE else View.VISIBLE
            // month indexes the locale's month names, so it must be 0 to 11.
            monthView.text = DateFormatSymbols.getInstance().months[month]
            monthView.setTextColor(
                if (item.monthSelected) colors.selectedMonthColor else colors.unselectedMonthColor
            )
        }

        interface Listener {
            fun onClicked(item: MonthPickerView.Item, position: Int)
        }
    }

    var monthClickedListener: MonthPickerView.MonthClickedListener? = null

    var items: List<MonthPickerView.Item> = _items
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private val defaultColors = MonthPickerView.Colors(
        Color.WHITE,
        Color.BLUE,
        Color.GRAY,
        Color.BLACK,
        Color.GRAY
    )

    var colors: MonthPickerView.Colors = defaultColors
        set(value) {
            field = value
            notifyItemRangeChanged(0, items.size)
        }

    /**
     * Any assignment, even of the same value, updates the item flags and notifies the affected
     * rows; null clears the selection.
     */
    var selectedMonthPosition: Int? = null
        set(monthPosition) {
            val oldMonthPosition = field
            field = monthPosition
            onMonthSelected(oldMonthPosition, monthPosition)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.calendar_month_picker_item, parent, false) as ViewGroup,
            clickListener
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position, colors)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun onMonthSelected(oldMonthPosition: Int?, newMonthPosition: Int?) {
        // A null or out-of-range position resolves to no item, so its flags are left untouched.
        val oldMonthItem = items.getOrNull(oldMonthPosition ?: -1)
        oldMonthItem?.monthSelected = false

        val newMonthItemItem = items.getOrNull(newMonthPosition ?: -1)
        newMonthItemItem?.monthSelected = true

        // The year item is the first month of the same year
        val oldYearPosition =
            oldMonthPosition?.minus((oldMonthItem?.month ?: 0))?.coerceAtLeast(0)
        // Subtracting the month index lands on January of that year: position 14 holding March (2)
        // gives 12. When the list begins mid-year, e.g. position 3 holding August (7), the result
        // is clamped to 0.
        val oldYearItem = items.getOrNull(oldYearPosition ?: -1)
        oldYearItem?.yearSelected = false

        val newYearPosition =
            newMonthPosition?.minus(newMonthItemItem?.month ?: 0)?.coerceAtLeast(0)
        val newYearItem = items.getOrNull(newYearPosition ?: -1)
        newYearItem?.yearSelected = true

        // Positions may coincide; a month move within one year shares a year row, so a row can be
        // notified more than once.
        oldMonthPosition?.let { notifyItemChanged(it) }
        newMonthPosition?.let { notifyItemChanged(it) }
        oldYearPosition?.let { notifyItemChanged(it) }
        newYearPosition?.let { notifyItemChanged(it) }
    }

    /**
     * Holders are created only after construction, so this is initialised before
     * onCreateViewHolder reads it. The selection is updated before the outer listener is called.
     */
    private val clickListener = object : ViewHolder.Listener {
        override fun onClicked(item: MonthPickerView.Item, position: Int) {
            selectedMonthPosition = position
            monthClickedListener?.onMonthClicked(item.month, item.year)
        }
    }
}
