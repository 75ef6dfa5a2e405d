/*
 * Moshi adapter that reads and writes SccrmLoginForUnityRequest as a JSON object whose only
 * recognized key, sessionToken, maps to the token property. Reading fills a nullable local, skips
 * other keys and builds the object only after the closing brace, while writing emits that single
 * key.
 */
package mb.android.kits.sccrm.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("TYPE_MISMATCH")
internal class SccrmLoginForUnityRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SccrmLoginForUnityRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sessionToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "token")

    override fun toString(): String = "GeneratedJsonAdapter(SccrmLoginForUnityRequest)"

    override fun fromJson(reader: JsonReader): SccrmLoginForUnityRequest {
        var token: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index or -1 for unknown names, so
            // {"sessionToken":"abc","x":1} sets token to abc and skips x.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, before the object is built.
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                        "sessionToken", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body with no sessionToken key throws missingProperty.
        return SccrmLoginForUnityRequest(
                token = token ?: throw Util.missingProperty("token", "sessionToken", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: SccrmLoginForUnityRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionToken")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
