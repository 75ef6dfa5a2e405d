/*
 * Parses BigDecimal from JSON strings through the XNullableJsonAdapter base and writes non-null
 * values as numbers, writing nothing for null.
 */
package com.norrevex.genesisapp.api.moshi

import com.squareup.moshi.JsonWriter
import java.math.BigDecimal

internal class BigDecimalJsonAdapter : XNullableJsonAdapter<BigDecimal>() {
  override fun fromNonNullString(nextString: String): BigDecimal {
    return BigDecimal(nextString)
  }

  override fun toJson(writer: JsonWriter, value: BigDecimal?) {
    value?.also(writer::value)
  }
}
