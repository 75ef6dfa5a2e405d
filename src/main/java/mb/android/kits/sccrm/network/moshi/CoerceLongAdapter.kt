/*
 * Reads Longs marked CoerceLongType from numbers or numeric strings. Null and other tokens are
 * skipped and give 0L.
 */
package mb.android.kits.sccrm.network.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

@Suppress("unused")
class CoerceLongAdapter {
    @FromJson
    @CoerceLongType
    fun fromJson(reader: JsonReader): Long {
        val token = reader.peek()
        return when (token) {
            JsonReader.Token.NUMBER -> reader.nextLong()
            // Unlike the Double adapter, a non-numeric string such as "" or "abc" throws
            // NumberFormatException here.
            JsonReader.Token.STRING -> reader.nextString().toLong()
            else -> {
                reader.skipValue()
                0L
            }
        }
    }

    @ToJson
    fun toJson(@CoerceLongType value: Long): Long {
        return value
    }
}
