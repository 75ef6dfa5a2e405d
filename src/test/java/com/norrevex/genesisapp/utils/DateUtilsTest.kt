package com.norrevex.genesisapp.utils

import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The date conversions between the interaction screens (M/d/yyyy) and the church-CRM API
 * (yyyy-MM-dd), and the UTC event times of the calendar.
 */
class DateUtilsTest {

    @Test
    fun interactionDatesConvertBetweenScreenAndApi() {
        assertEquals("2024-03-05", slashToApiFormat("3/5/2024"))
        assertEquals("3/5/2024", apiToSlashFormat("2024-03-05"))
        assertEquals("Mar 5, 2024", "2024-03-05".apiToMonthShortName())
        // An empty field, or text in another format, converts to no date.
        assertEquals("", slashToApiFormat(""))
        // A mismatched format gives the empty string, not an exception.
        assertEquals("", slashToApiFormat("2024-03-05"))
        assertNull(null.apiToMonthShortName())
    }

    @Test
    fun eventTimesAreReadAsUtc() {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).setUtcTimeZone()
        // 10:00 UTC on 2024-03-05 is 1709632800 seconds past the epoch. The same holds in any
        // machine zone, since the format reads UTC.
        assertEquals(1709632800000L, parseOrNull(format, "2024-03-05T10:00:00Z")?.time)
        assertNull(parseOrNull(format, "not a date"))
    }
}
