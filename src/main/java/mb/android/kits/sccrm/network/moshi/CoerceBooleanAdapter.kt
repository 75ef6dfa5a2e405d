/*
 * Reads Booleans marked CoerceBooleanType from numbers, booleans or strings. The number 1 or the
 * strings "true" or "1" in any case give true, and any other value gives false. Null and other
 * tokens are skipped and also give false.
 */
package mb.android.kits.sccrm.network.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

@Suppress("unused")
class CoerceBooleanAdapter {
    @FromJson
    @CoerceBooleanType
    fun fromJson(reader: JsonReader): Boolean {
        val token = reader.peek()
        return when (token) {
            // A fractional number such as 1.5 makes nextInt throw.
            JsonReader.Token.NUMBER -> reader.nextInt() == 1
            JsonReader.Token.BOOLEAN -> reader.nextBoolean()
            JsonReader.Token.STRING -> reader.nextString().let { "true".equals(it, true) || "1".equals(it, true)}
            else -> {
                reader.skipValue()
                false
            }
        }
    }

    @ToJson
    fun toJson(@CoerceBooleanType value: Boolean): Boolean {
        return value
    }
}
