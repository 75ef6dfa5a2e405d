/*
 * Moshi adapter that maps the JSON keys success, statusCode and data to
 * SccrmLoginForUnityResponse. fromJson collects each key into a nullable local, skips unknown
 * keys, and checks the required fields only after the object ends, so key order does not matter.
 * success and statusCode must be present and non-null, while data is optional. toJson writes
 * success, statusCode and data in that order.
 */
package mb.android.kits.sccrm.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("TYPE_MISMATCH")
internal class SccrmLoginForUnityResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SccrmLoginForUnityResponse>() {
    /**
     * The order of these names defines the indices 0, 1 and 2 matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "statusCode", "data")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "success")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "statusCode")

    /**
     * Nested Data objects are read and written by whatever adapter Moshi supplies for that class.
     */
    private val nullableDataAdapter: JsonAdapter<SccrmLoginForUnityResponse.Data?> =
        moshi.adapter(SccrmLoginForUnityResponse.Data::class.java, emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(SccrmLoginForUnityResponse)"

    override fun fromJson(reader: JsonReader): SccrmLoginForUnityResponse {
        var success: Boolean? = null
        var statusCode: String? = null
        var data: SccrmLoginForUnityResponse.Data? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> success = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("success", "success", reader)
                1 -> statusCode = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("statusCode", "statusCode", reader)
                // No null check here, so an explicit null or an absent key both leave data as
                // null.
                2 -> data = nullableDataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"success":true} throws missingProperty for statusCode.
        return SccrmLoginForUnityResponse(
                success = success ?: throw Util.missingProperty("success", "success", reader),
                statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode",
                    reader),
                data = data
            )
    }

    /**
     * A null response is rejected, since this adapter only writes non-null values.
     */
    override fun toJson(writer: JsonWriter, value_: SccrmLoginForUnityResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("statusCode")
        stringAdapter.toJson(writer, value_.statusCode)
        writer.name("data")
        nullableDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
