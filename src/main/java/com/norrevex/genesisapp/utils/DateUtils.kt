package com.norrevex.genesisapp.utils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date formats of the screens and the church-CRM API: the API sends and takes dates as
 * yyyy-MM-dd; the screens show and take them as M/d/yyyy (slash format), the lists as MMM d, yyyy.
 */
private const val API_DATE_PATTERN = "yyyy-MM-dd"
private const val SLASH_DATE_PATTERN = "M/d/yyyy"
private const val DIGIT_SLASH_DATE_PATTERN = "MM/dd/yyyy"
private const val MONTH_SHORT_NAME_PATTERN = "MMM d, yyyy"

/**
 * A new format on each call, because SimpleDateFormat is not thread-safe; Locale.US keeps digits
 * and month names English on every device.
 */
private fun apiFormat(): DateFormat = SimpleDateFormat(API_DATE_PATTERN, Locale.US)

/**
 * Makes the format read and write UTC times; returns the same format.
 */
fun <T : DateFormat> T.setUtcTimeZone(): T {
    // Changes the receiver itself, so call it on a fresh format rather than a shared one.
    timeZone = TimeZone.getTimeZone("UTC")
    return this
}

/**
 * Null when the text does not match the format.
 */
fun parseOrNull(format: DateFormat, text: String): Date? {
    return try {
        // Parsing is lenient and needs only the start of the text to match, so 2/30/2024 yields
        // March 1 and trailing characters are ignored.
        format.parse(text)
    } catch (e: ParseException) {
        null
    }
}

fun slashFormat(): DateFormat = SimpleDateFormat(SLASH_DATE_PATTERN, Locale.US)

/**
 * Slash format with two-digit month and day, e.g. 03/05/2024.
 */
fun digitSlashFormat(): DateFormat = SimpleDateFormat(DIGIT_SLASH_DATE_PATTERN, Locale.US)

fun todaySlashFormat(): String = slashFormat().format(Date())

/**
 * This time yesterday.
 */
fun yesterday(): Date = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.time

/**
 * API date to slash format, e.g. 2024-03-05 to 3/5/2024; empty when the text is no API date.
 */
fun apiToSlashFormat(apiDate: String): String =
    parseOrNull(apiFormat(), apiDate)?.let { slashFormat().format(it) } ?: ""

/**
 * Slash-format date to the API format, e.g. 3/5/2024 to 2024-03-05; empty when the text is no
 * slash-format date.
 */
fun slashToApiFormat(slashDate: String): String =
    parseOrNull(slashFormat(), slashDate)?.let { apiFormat().format(it) } ?: ""

/**
 * API date with the month's short name, e.g. 2024-03-05 to Mar 5, 2024; null when the text is
 * null or no API date.
 */
fun String?.apiToMonthShortName(): String? =
    this?.let { parseOrNull(apiFormat(), it) }?.let { SimpleDateFormat(MONTH_SHORT_NAME_PATTERN, Locale.US).format(it) }
