package com.norrevex.genesisapp.calendar.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.threeten.bp.LocalDate

/**
 * A horizontal strip of months, from two months before the current one to a year after it (the
 * months the calendar list pages through), with the year of the first visible month held at the
 * start. Months are zero-based (January is 0) in the items, in selectMonth and in the listener.
 */
class MonthPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    class Colors(
        val backgroundColor: Int,
        val selectedMonthColor: Int,
        val unselectedMonthColor: Int,
        val selectedYearColor: Int,
        val unselectedYearColor: Int
    )

    /**
     * One month of the strip; the year flags are read on the first month of each year only.
     */
    class Item(
        val month: Int,
        val year: Int,
        var monthSelected: Boolean = false,
        var yearSelected: Boolean = false
    )

    interface MonthClickedListener {
        fun onMonthClicked(month: Int, year: Int)
    }

    private val monthPickerAdapter: MonthPickerAdapter
    private val stickyYearDecoration: MonthPickerStickyYearDecoration

    init {
        // In May 2024 the strip starts at March 2024. Day 1 keeps every item on the first of its
        // month.
        val firstMonth = LocalDate.now().withDayOfMonth(1).minusMonths(2)
        // Fifteen items: two months back, the current month and twelve ahead. Starting at March
        // 2024, the strip ends at May 2025.
        val items = (0..14).map { offset ->
            val date = firstMonth.plusMonths(offset.toLong())
            // monthValue is 1-based, so subtracting one makes January 0.
            Item(date.monthValue - 1, date.year)
        }
        monthPickerAdapter = MonthPickerAdapter(items)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = monthPickerAdapter
        stickyYearDecoration = MonthPickerStickyYearDecoration(this, monthPickerAdapter)
        addItemDecoration(stickyYearDecoration)
        // Position 2 is the current month, since the strip starts two months earlier.
        monthPickerAdapter.selectedMonthPosition = 2
        scrollToPosition(2)
    }

    fun setColors(colors: Colors) {
        setBackgroundColor(colors.backgroundColor)
        monthPickerAdapter.colors = colors
        stickyYearDecoration.onColorsChanged()
    }

    fun setMonthClickedListener(listener: MonthClickedListener) {
        monthPickerAdapter.monthClickedListener = listener
    }

    /**
     * Marks the month as selected (a month outside the strip leaves the selection as it is) and,
     * when scrollToMonth is set, brings it into view.
     */
    fun selectMonth(month: Int, year: Int, scrollToMonth: Boolean, smoothScroll: Boolean) {
        val position = monthPickerAdapter.items.indexOfFirst { it.month == month && it.year == year }
        // Returning on the month already selected also skips the scroll.
        if (position < 0 || position == monthPickerAdapter.selectedMonthPosition) return
        monthPickerAdapter.selectedMonthPosition = position
        if (scrollToMonth) {
            if (smoothScroll) smoothScrollToPosition(position) else scrollToPosition(position)
        }
    }
}
