/*
 * Moshi adapter for String fields marked CoerceAutocheckinJsonToStringType that accept differently
 * shaped JSON. An object becomes the AUTO_CHECKIN_FLAG marker or "", a string passes through, and
 * any other token is skipped and yields null. toJson writes the String back unchanged, so an
 * object read in is written out as the marker string.
 */
package mb.android.kits.sccrm.network.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

@Suppress("unused")
class CoerceAutocheckinJsonToStringAdapter {
    companion object {
        const val AUTO_CHECKIN_FLAG = "{autoCheckin}"
    }

    @FromJson
    @CoerceAutocheckinJsonToStringType
    fun fromJson(reader: JsonReader): String? {
        val token = reader.peek()
        return when (token) {
            JsonReader.Token.BEGIN_OBJECT -> {
                // Read the whole object as a Map and check only its autoCheckin flag
                val anyObj = reader.readJsonValue()
                // {"autoCheckin": true} gives "{autoCheckin}", but {"autoCheckin": "true"} gives
                // "" because only the Boolean true matches.
                if ((anyObj as? Map<*, *>)?.get("autoCheckin") == true) AUTO_CHECKIN_FLAG else ""
            }
            JsonReader.Token.STRING -> reader.nextString()
            else -> {
                reader.skipValue()
                null
            }
        }
    }

    @ToJson
    fun toJson(@CoerceAutocheckinJsonToStringType value: String?): String? {
        return value
    }
}
