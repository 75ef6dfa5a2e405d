/*
 * Converts ServicePlanningAuthResponse to and from JSON with Moshi. token goes through the String
 * adapter, and user goes through whatever adapter Moshi supplies for the nested User class.
 * fromJson reads the two names in any order, skips unknown ones, and rejects a null or missing
 * token or user, so every returned object has both. toJson writes token, then user.
 */
package com.norrevex.genesisapp.api.serviceplanning

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServicePlanningAuthResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<ServicePlanningAuthResponse>() {
  public override fun toString(): String =
      buildString(49) {append("GeneratedJsonAdapter(").append("ServicePlanningAuthResponse").append(')')}

  private val options: JsonReader.Options = JsonReader.Options.of("token", "user")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "token")

  private val userAdapter: JsonAdapter<ServicePlanningAuthResponse.User> =
      moshi.adapter<ServicePlanningAuthResponse.User>(ServicePlanningAuthResponse.User::class.java,
      emptySet(), "user")

  public override fun fromJson(reader: JsonReader): ServicePlanningAuthResponse? {
    var result0: String? = null
    var result1: ServicePlanningAuthResponse.User? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null token or user fails at once with the JSON path in the error, and reading of the
        // object stops there.
        0 -> result0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        1 -> result1 = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing-field checks run in argument order, so when both fields are absent the error names
    // token.
    return ServicePlanningAuthResponse(
      token = result0 ?: throw Util.missingProperty("token", "token", reader),
      user = result1 ?: throw Util.missingProperty("user", "user", reader)
    )
  }

  /**
   * The nested value is delegated to userAdapter, which writes it as its own JSON object inside
   * this one.
   */
  public override fun toJson(writer: JsonWriter, value_: ServicePlanningAuthResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("user")
    userAdapter.toJson(writer, value_.user)
    writer.endObject()
  }
}
