/*
 * Converts ServicePlanningAuthForUnityRequest, which holds a single required token string, to and
 * from a JSON object with Moshi. fromJson skips unknown names and fails if token is JSON null or
 * absent, so any object it returns has a non-null token; toJson writes only the token field.
 */
package com.norrevex.genesisapp.api.serviceplanning

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServicePlanningAuthForUnityRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ServicePlanningAuthForUnityRequest>() {
  public override fun toString(): String =
      buildString(56) {append("GeneratedJsonAdapter(").append("ServicePlanningAuthForUnityRequest").append(')')}

  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "token")

  public override fun fromJson(reader: JsonReader): ServicePlanningAuthForUnityRequest? {
    var result0: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for token throws a JsonDataException here, naming the path, instead of
        // reaching the constructor.
        0 -> result0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs only after the whole object is consumed, so a missing token is reported here; with
    // duplicate keys the last token read wins.
    return ServicePlanningAuthForUnityRequest(
      token = result0 ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ServicePlanningAuthForUnityRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
