package com.norrevex.genesisapp.api.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

/**
 * Adapter for values sent as JSON strings that may also be null: a JSON null reads as null, any
 * other value as its text through [fromNonNullString].
 */
abstract class XNullableJsonAdapter<T> : JsonAdapter<T>() {

    abstract fun fromNonNullString(nextString: String): T

    override fun fromJson(reader: JsonReader): T? {
        // nextNull consumes the null token. nextString also reads a JSON number as its text.
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
        } else {
            fromNonNullString(reader.nextString())
        }
    }
}
