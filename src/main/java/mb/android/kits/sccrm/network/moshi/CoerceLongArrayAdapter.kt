/*
 * Converts between CoercedLongArray and JSON that is either the string "ALL" or an array of
 * numbers. toJson writes "ALL" when all is set and otherwise the values list. fromJsonValue
 * applies the same rules to values that were already parsed into plain objects.
 */
package mb.android.kits.sccrm.network.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

@Suppress("unused", "RedundantModalityModifier")
class CoerceLongArrayAdapter {
    @ToJson
    fun toJson(@CoerceLongArrayType value: CoercedLongArray?): Any? {
        return if (value?.all == true)
            "ALL"
        else
            value?.values
    }

    @FromJson
    @CoerceLongArrayType
    fun fromJson(reader: JsonReader): CoercedLongArray? {
        val token = reader.peek()
        return when (token) {
            // e.g. "ALL"
            JsonReader.Token.STRING ->
                CoercedLongArray(reader.nextString().equals("ALL", true))

            // e.g. [12345, 678910]
            JsonReader.Token.BEGIN_ARRAY -> {
                reader.beginArray()
                val values = mutableListOf<Long>()
                while (reader.peek() != JsonReader.Token.END_ARRAY) {
                    // A null or object element makes nextLong throw, aborting the whole array.
                    values += reader.nextLong()
                }
                reader.endArray()

                CoercedLongArray(false, values)
            }
            else -> {
                reader.skipValue()
                null
            }
        }
    }

    fun fromJsonValue(value: Any?): CoercedLongArray? =
        when (value) {
            // e.g. "ALL"
            is String ->
                CoercedLongArray(value.equals("ALL", true))

            // e.g. [12345, 678910]
            is List<*> ->
                // Keep only numeric elements, converted to Long
                CoercedLongArray(false, value.mapNotNull {
                    // Non-numeric elements are dropped and doubles are truncated, so [12.7, "x",
                    // 3] becomes [12, 3].
                    when (it) {
                        is Long -> it
                        is Double -> it.toLong()
                        is Int -> it.toLong()
                        else -> null
                    }
                })
            else -> null
        }
}
