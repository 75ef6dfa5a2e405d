/*
 * Moshi adapter that reads and writes FormsTokenRequest, mapping the JSON keys SessionToken and
 * clientID to the token and clientId properties. Reading walks the object once and matches each
 * key against a precomputed option table. The request is built only after both values have been
 * seen.
 */
package com.norrevex.genesisapp.api.giving.forms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * @JsonClass(generateAdapter = true)
 * data class FormsTokenRequest(
 *     @Json(name = "SessionToken") val token: String,
 *     @Json(name = "clientID") val clientId: String
 * )
 * ```
 */
class FormsTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FormsTokenRequest>() {
  /**
   * The index order here fixes the 0 and 1 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("SessionToken", "clientID")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun toString() = "GeneratedJsonAdapter(FormsTokenRequest)"

  override fun fromJson(reader: JsonReader): FormsTokenRequest {
    var token: String? = null
    var clientId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, and a repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
            "SessionToken", reader)
        1 -> clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
            "clientID", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object throws missingProperty here, while an explicit JSON null
    // already threw unexpectedNull inside the loop.
    return FormsTokenRequest(
        token ?: throw Util.missingProperty("token", "SessionToken", reader),
        clientId ?: throw Util.missingProperty("clientId", "clientID", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FormsTokenRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("SessionToken")
    stringAdapter.toJson(writer, value_.token)
    writer.name("clientID")
    stringAdapter.toJson(writer, value_.clientId)
    writer.endObject()
  }
}
