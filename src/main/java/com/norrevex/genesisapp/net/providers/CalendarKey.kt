package com.norrevex.genesisapp.net.providers

import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

object CalendarKey {
    /**
     * The literal 'Z' suffix is only correct because formatDateTime converts to UTC first.
     */
    private const val API_CALENDAR_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    private val formatter = DateTimeFormatter.ofPattern(API_CALENDAR_PATTERN)

    fun formatDateTime(dateTime: ZonedDateTime): String {
        // For example, 10:00 at offset +02:00 formats as 08:00:00Z.
        return formatter.format(dateTime.withZoneSameInstant(ZoneOffset.UTC))
    }

    fun startOfPreviousMonth(dateTime: ZonedDateTime): ZonedDateTime {
        // From 15 March this gives 1 February at midnight in the device's zone, not the input's
        // zone.
        return dateTime.minusMonths(1).withDayOfMonth(1).toLocalDate().atStartOfDay(ZoneId.systemDefault())
    }

    fun startOfNextMonth(dateTime: ZonedDateTime): ZonedDateTime {
        // From 15 March this gives 1 April at midnight in the device's zone.
        return dateTime.plusMonths(1).withDayOfMonth(1).toLocalDate().atStartOfDay(ZoneId.systemDefault())
    }

    fun endOfCurrentMonth(dateTime: ZonedDateTime): ZonedDateTime {
        // Last day of the input's month at 23:59:59.999999999; from 15
        // March this gives 31 March.
        return dateTime.withDayOfMonth(1).plusMonths(1).minusDays(1).with(LocalTime.MAX)
    }
}
