/*
 * Converts ZonedDateTime to and from ISO text. A JSON null is read through XNullableJsonAdapter,
 * and toJson writes a null value as JSON null.
 */
package com.norrevex.genesisapp.api.moshi

import com.squareup.moshi.JsonWriter
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

internal class ZonedDateTimeAdapter : XNullableJsonAdapter<ZonedDateTime>() {
  /**
   * Reads and writes ISO date-times with an offset, e.g. 2024-03-01T10:15:30Z or
   * 2024-03-01T10:15:30+01:00.
   */
  private val formatter = DateTimeFormatter.ISO_ZONED_DATE_TIME

  override fun fromNonNullString(nextString: String): ZonedDateTime {
    // Text that does not fit the format throws DateTimeParseException out of fromJson.
    return ZonedDateTime.parse(nextString, formatter)
  }

  override fun toJson(writer: JsonWriter, value: ZonedDateTime?) {
    value?.run { writer.value(format(formatter)) } ?: writer.nullValue()
  }
}
