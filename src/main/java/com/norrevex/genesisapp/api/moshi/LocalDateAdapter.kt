/*
 * Moshi adapter converting between LocalDate and ISO local-date strings. Parsing goes through the
 * XNullableJsonAdapter base, and a null value is written as JSON null.
 */
package com.norrevex.genesisapp.api.moshi

import com.squareup.moshi.JsonWriter
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

internal class LocalDateAdapter : XNullableJsonAdapter<LocalDate>() {
  private val formatter = DateTimeFormatter.ISO_LOCAL_DATE

  override fun fromNonNullString(nextString: String): LocalDate {
    return LocalDate.parse(nextString, formatter)
  }

  override fun toJson(writer: JsonWriter, value: LocalDate?) {
    value?.run { writer.value(format(formatter)) } ?: writer.nullValue()
  }
}
