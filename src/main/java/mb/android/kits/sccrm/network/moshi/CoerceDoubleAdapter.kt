package mb.android.kits.sccrm.network.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

/**
 * Accepts numbers or numeric strings; unparseable strings and other tokens give null.
 */
@Suppress("unused")
class CoerceDoubleAdapter {
    @FromJson
    @CoerceDoubleType
    fun fromJson(reader: JsonReader): Double? {
        val token = reader.peek()
        return when (token) {
            JsonReader.Token.NUMBER -> reader.nextDouble()
            JsonReader.Token.STRING -> reader.nextString().toDoubleOrNull()
            else -> {
                reader.skipValue()
                null
            }
        }
    }

    @ToJson
    fun toJson(@CoerceDoubleType value: Double?): Double? {
        return value
    }
}
