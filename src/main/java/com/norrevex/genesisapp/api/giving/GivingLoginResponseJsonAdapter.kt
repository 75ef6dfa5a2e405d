/*
 * Reads and writes GivingLoginResponse as a JSON object with five fields, each through an adapter
 * looked up once from Moshi when this adapter is built. Because every property defaults to null,
 * reading needs no presence mask or reflection. Fields start as null, so an absent field and an
 * explicit JSON null give the same result, and the constructor is called directly.
 */
package com.norrevex.genesisapp.api.giving

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.threeten.bp.ZonedDateTime

class GivingLoginResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<GivingLoginResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userToken", "expires", "message",
            "givingChurchId", "success")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "userToken")

    /**
     * How expires is parsed and formatted depends entirely on the ZonedDateTime adapter registered
     * with the given Moshi instance.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
            moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet(), "expires")

    /**
     * The boxed Int type lets a JSON null for givingChurchId be accepted rather than rejected.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "givingChurchId")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "success")

    override fun toString(): String = "GeneratedJsonAdapter(GivingLoginResponse)"

    override fun fromJson(reader: JsonReader): GivingLoginResponse {
        reader.beginObject()
        var userToken: String? = null
        var expires: ZonedDateTime? = null
        var message: String? = null
        var givingChurchId: Int? = null
        var success: Boolean? = null
        while (reader.hasNext()) {
            // Unknown names return -1 and are skipped; if a name repeats, the last value wins.
            when (reader.selectName(options)) {
                0 -> userToken = stringAdapter.fromJson(reader)
                1 -> expires = zonedDateTimeAdapter.fromJson(reader)
                2 -> message = stringAdapter.fromJson(reader)
                3 -> givingChurchId = intAdapter.fromJson(reader)
                4 -> success = booleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GivingLoginResponse(
                userToken = userToken,
                expires  = expires,
                message = message,
                givingChurchId  = givingChurchId,
                success = success
        )
    }

    /**
     * A null value_ throws rather than being written as JSON null. Null fields inside it are
     * passed to the field adapters, and the writer's serializeNulls setting decides whether they
     * appear.
     */
    override fun toJson(writer: JsonWriter, value_: GivingLoginResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userToken")
        stringAdapter.toJson(writer, value_.userToken)
        writer.name("expires")
        zonedDateTimeAdapter.toJson(writer, value_.expires)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("givingChurchId")
        intAdapter.toJson(writer, value_.givingChurchId)
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }
}
