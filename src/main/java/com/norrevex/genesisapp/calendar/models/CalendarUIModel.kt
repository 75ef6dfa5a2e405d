/*
 * Models the rows of a calendar list: event items, error rows, and day, month and search
 * separators. Every row carries a sortableTime that rows can be ordered by. An item picks its time
 * label by checking the multi-day flag, then the all-day flag, and otherwise shows a clock time.
 * Separators format their header text once, when they are constructed.
 */
package com.norrevex.genesisapp.calendar.models

import com.norrevex.genesisapp.GenesisAppApplication
import com.norrevex.genesisapp.R
import java.util.Locale
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle

private const val ALL_DAY_DATE_PATTERN_TIME = "T00:00:00"

private const val ALL_DAY_DATE_PATTERN_ZONE = "+00:00"

/**
 * For an English locale this gives a full weekday, full month and unpadded day, such as "Monday,
 * March 4".
 */
const val DAY_HEADER_TEXT = "EEEE, MMMM d"

private const val DAY_TIME_TEXT = "h:mm a"

sealed class CalendarUIModel(open val sortableTime: ZonedDateTime) {
    data class Item(
        val apiItem: CalendarItem,
        val eventId: String,
        val calendarSource: String,
        val title: String,
        val description: String,
        val displayedStartTime: ZonedDateTime,
        val displayedEndTime: ZonedDateTime,
        override val sortableTime: ZonedDateTime,
        val location: String,
        val formId: String,
        val formImageUrl: String,
        val formButtonText: String,
        val isAllDay: Boolean,
        val spansMultipleDays: Boolean,
        val showThumbnail: Boolean
    ) : CalendarUIModel(sortableTime) {
        /**
         * Multi-day is checked first, so an event that is both multi-day and all-day shows the
         * multi-day label. Timed events format sortableTime, not displayedStartTime.
         */
        fun timeText(): String {
            return if (spansMultipleDays)
                GenesisAppApplication.getInstance().getString(R.string.multi_day_event)
            else if (isAllDay)
                GenesisAppApplication.getInstance().getString(R.string.all_day_event)
            else
                DateTimeFormatter.ofPattern(DAY_TIME_TEXT).format(sortableTime)
        }
    }

    data class Error(
        val message: String,
        override val sortableTime: ZonedDateTime
    ) : CalendarUIModel(sortableTime)

    open class SeparatorDay(sortableTime: ZonedDateTime) : CalendarUIModel(sortableTime) {
        /**
         * Computed once at construction with the shared formatter and inherited by SeparatorMonth
         * and SeparatorSearch.
         */
        val day: String = formatter.format(sortableTime)

        companion object {
            // Built once per class load, so it keeps the default locale in effect at that moment.
            val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(DAY_HEADER_TEXT)
        }
    }

    class SeparatorMonth(
        sortableTime: ZonedDateTime,
        val hideDay: Boolean
    ) : SeparatorDay(sortableTime) {
        /**
         * Full month name in the current default locale, a space, then the numeric year.
         */
        val month: String =
            sortableTime.month.getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + sortableTime.year.toString()
    }

    data class SeparatorSearch(
        override val sortableTime: ZonedDateTime
    ) : SeparatorDay(sortableTime) {
        val year: String = sortableTime.year.toString()
    }
}
