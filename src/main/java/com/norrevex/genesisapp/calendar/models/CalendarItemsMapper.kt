package com.norrevex.genesisapp.calendar.models

import java.util.Locale
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

class CalendarItemsMapper(
    private val calendarItems: List<CalendarItem>,
    private val pagingKey: ZonedDateTime,
    private val hasImages: Boolean,
) {

    /**
     * Within the same time, all-day items come first, then single-day before multi-day, then by
     * title ignoring case.
     */
    private val comparator = compareBy<CalendarUIModel.Item> { item -> item.sortableTime }
        .thenByDescending { item -> item.isAllDay }
        .thenBy { item -> item.spansMultipleDays }
        .thenBy { item -> item.title.lowercase(Locale.getDefault()) }

    fun mapCalendarItemsToUIItems(forSearch: Boolean = false): List<CalendarUIModel.Item> {
        val calendarUIItems = mutableListOf<CalendarUIModel.Item>()

        val calUIItems = calendarItems.map { calItem ->
            convertCalendarItemToCalendarUIItem(calItem, hasImages)
        }

        calUIItems.forEach { calUIItem ->

            val calMappingParams = getCalendarMappingParams(forSearch, calUIItem)

            if (calUIItem.spansMultipleDays) {
                repeat(calMappingParams.daysToRepeat) { daysToAdd ->

                    val sortableTime = if (daysToAdd == 0) calMappingParams.sortableTime
                    else calMappingParams.sortableTime.truncatedTo(ChronoUnit.DAYS)

                    val alteredCalUIItem =
                        calUIItem.copy(sortableTime = sortableTime.plusDays(daysToAdd.toLong()))

                    // Repeats that roll past the viewed month are dropped here unless this is a
                    // search.
                    if (isValidItemForMonth(alteredCalUIItem, pagingKey, forSearch)) {
                        calendarUIItems.add(alteredCalUIItem)
                    }
                }
            } else {
                if (isValidItemForMonth(calUIItem, pagingKey, forSearch)) {
                    calendarUIItems.add(calUIItem)
                }
            }
        }

        return calendarUIItems.sortedWith(comparator)
    }

    /**
     * Items are valid if:
     * This is a search... or they share the month value with the pagingKey month.
     */
    private fun isValidItemForMonth(
        calUIItem: CalendarUIModel.Item,
        pagingKey: ZonedDateTime,
        forSearch: Boolean,
    ) = forSearch || calUIItem.sortableTime.month == pagingKey.month

    private fun getCalendarMappingParams(forSearch: Boolean, calUIItem: CalendarUIModel.Item) =
        if (forSearch) {
            CalendarMappingParams(
                daysToRepeat = numberOfDaysToRepeatSearch(calUIItem),
                sortableTime = calUIItem.sortableTime
            )
        } else {
            CalendarMappingParams(
                daysToRepeat = numberOfDaysToRepeat(calUIItem, pagingKey),
                sortableTime = getMonthCorrectedSortableTime(calUIItem)
            )
        }

    /**
     * If the start time of the event is in a month other than the pagingKey month, it is shown
     * as a carryover event in the month being viewed. In this case, the item's sortable time
     * is changed to the pagingKey.
     */
    private fun getMonthCorrectedSortableTime(calUIItem: CalendarUIModel.Item): ZonedDateTime {
        val sortableTime = calUIItem.sortableTime
        return if (calUIItem.displayedStartTime.month != pagingKey.month) {
            // A carryover item starts its repeats from pagingKey, so the first copy lands on the
            // first day shown rather than in the previous month.
            pagingKey
        } else {
            sortableTime
        }
    }

    private fun numberOfDaysToRepeat(
        calUIItem: CalendarUIModel.Item,
        pagingKey: ZonedDateTime
    ): Int {
        val endTime = if (calUIItem.isAllDay) {
            // All-day end times are exclusive, so one day is taken off; an all-day item ending on
            // the 6th covers the 5th as its last day.
            calUIItem.displayedEndTime.minusDays(1)
        } else {
            calUIItem.displayedEndTime
        }
        return when {
            // If the start time and end time are in months OTHER than the paging key month, then
            // this should be considered a carry over multiday event for that month
            calUIItem.displayedStartTime.month != pagingKey.month
                    && endTime.month != pagingKey.month -> {
                // Start and end both lie outside the viewed month, so the item repeats on every
                // day of it.
                pagingKey.toLocalDate().lengthOfMonth()
            }

            // If the Times start in the pagingKey month, but end outside it, calculate the
            // repeats up till the last day of the month
            calUIItem.displayedStartTime.month == pagingKey.month
                    && endTime.month != pagingKey.month -> {
                // Counts the days left after the start day; with a 31-day month and a start on the
                // 29th this is 2, plus 1 gives the 29th to the 31st.
                pagingKey.toLocalDate().lengthOfMonth() -
                        calUIItem.displayedStartTime.dayOfMonth
            }

            // If the Times start outside the pagingKey month, but end inside it, calculate the
            // repeats from the first day of the month up till the end day
            calUIItem.displayedStartTime.month != pagingKey.month
                    && endTime.month == pagingKey.month -> {
                val paginKeyDayOne = pagingKey
                    .withDayOfMonth(1)
                    .truncatedTo(ChronoUnit.DAYS)
                // Days from the first of the viewed month to the end time; ending on the 4th gives
                // 3, plus 1 gives the 1st to the 4th.
                ChronoUnit.DAYS.between(paginKeyDayOne, endTime).toInt()
            }

            // Start and end both in the pagingKey month
            else -> {
                val truncatedStartTime = calUIItem.displayedStartTime
                    .truncatedTo(ChronoUnit.DAYS)
                ChronoUnit.DAYS.between(truncatedStartTime, endTime).toInt()
            }
        }.plus(1)
    }

    private fun numberOfDaysToRepeatSearch(calUIItem: CalendarUIModel.Item): Int {
        val endTime = if (calUIItem.isAllDay) {
            calUIItem.displayedEndTime.minusDays(1)
        } else {
            calUIItem.displayedEndTime
        }
        // Search ignores the viewed month and repeats across the item's whole span.
        val truncatedStartTime = calUIItem.displayedStartTime
            .truncatedTo(ChronoUnit.DAYS)
        return ChronoUnit.DAYS.between(truncatedStartTime, endTime).toInt() + 1
    }

    private fun convertCalendarItemToCalendarUIItem(
        calItem: CalendarItem,
        showThumbnail: Boolean,
    ): CalendarUIModel.Item = CalendarUIModel.Item(
        apiItem = calItem,
        eventId = calItem.eventId,
        calendarSource = calItem.calendarSource,
        title = calItem.title.orEmpty(),
        description = calItem.description.orEmpty(),
        displayedStartTime = localizedTime(calItem.startTime, calItem.isAllDay),
        displayedEndTime = localizedTime(calItem.endTime, calItem.isAllDay),
        sortableTime = localizedTime(calItem.startTime, calItem.isAllDay),
        location = calItem.location.orEmpty(),
        formId = calItem.formId,
        formImageUrl = calItem.formImageUrl,
        formButtonText = calItem.formButtonText,
        isAllDay = calItem.isAllDay,
        spansMultipleDays = spansMultipleDays(calItem),
        showThumbnail = showThumbnail,
    )

    private class CalendarMappingParams(
        val daysToRepeat: Int,
        val sortableTime: ZonedDateTime
    )

    /**
     * For all-day items the exclusive end date is pulled back one day, so a single all-day event
     * (end = start + 1) is not treated as multi-day.
     */
    private fun spansMultipleDays(calItem: CalendarItem) = if (calItem.isAllDay) {
        localizedTime(calItem.startTime, calItem.isAllDay).toLocalDate() <
                localizedTime(calItem.endTime, calItem.isAllDay)
                    .toLocalDate()
                    .minusDays(1)
    } else {
        localizedTime(calItem.startTime, calItem.isAllDay).toLocalDate() <
                localizedTime(calItem.endTime, calItem.isAllDay).toLocalDate()
    }

    private fun localizedTime(dateTime: String, isAllDay: Boolean) = if (isAllDay) {
        // All-day strings are reduced to a bare date: a "+00:00" suffix is stripped first, then
        // "T00:00:00", so "2024-03-05T00:00:00+00:00" becomes "2024-03-05" and starts at local
        // midnight, not shifted by the UTC offset.
        LocalDate.parse(dateTime.removeSuffix("+00:00").removeSuffix("T00:00:00"))
            .atStartOfDay(ZoneId.systemDefault())
    } else {
        Instant.parse(dateTime).atZone(ZoneId.systemDefault())
    }
}
