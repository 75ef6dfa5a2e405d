/*
 * Lets Moshi substitute a default value when the JSON for one type cannot be parsed. newFactory
 * builds a factory that claims only that exact type, fetches the next adapter in the chain and
 * wraps it. The wrapper reads the whole JSON value before the delegate parses it, so a rejected
 * value is already consumed and reading continues after it.
 */
package mb.android.kits.ministryid.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/** Wraps a delegate adapter and yields [defaultValue] when the JSON can't be parsed by it. */
class DefaultOnDataMismatchAdapter<T> private constructor(
        private val delegate: JsonAdapter<T>,
        private val defaultValue: T
) : JsonAdapter<T>() {

    override fun fromJson(reader: JsonReader): T? {
        return try {
            delegate.fromJsonValue(reader.readJsonValue())
        } catch (e: Exception) {
            println("Wrongful content - could not parse delegate $delegate")
            defaultValue
        }
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        delegate.toJson(writer, value)
    }

    companion object {

        @JvmStatic
        fun <T> newFactory(type: Class<T>, defaultValue: T) : Factory {
            return object : Factory {
                override fun create(requestedType: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
                    // Returning null lets Moshi ask the remaining factories for every other type.
                    if (type != requestedType) return null
                    // nextAdapter skips this factory, so the delegate is never another copy of
                    // this wrapper.
                    val delegate = moshi.nextAdapter<T>(this, type, annotations)
                    return DefaultOnDataMismatchAdapter<T>(delegate, defaultValue)
                }
            }
        }

    }
}
