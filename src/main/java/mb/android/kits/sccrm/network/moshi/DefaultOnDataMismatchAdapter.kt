/*
 * Wraps the next Moshi adapter for one type so that a failed parse returns a fixed default instead
 * of throwing, and it prints a message. The factory matches only when the requested type equals
 * the given class, so parameterized types are not wrapped. It asks moshi for the adapter after
 * itself, which keeps it from wrapping itself again. Writing passes straight to the delegate.
 */
package mb.android.kits.sccrm.network.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class DefaultOnDataMismatchAdapter<T> private constructor(
    private val delegate: JsonAdapter<T>,
    private val defaultValue: T?
) : JsonAdapter<T>() {
    companion object {
        @JvmStatic
        fun <T> newFactory(
            type: Class<T>,
            defaultValue: T?
        ) = object : JsonAdapter.Factory {
            override fun create(
                requestedType: Type,
                annotations: Set<Annotation>,
                moshi: Moshi
            ): JsonAdapter<*>? {
                if (type != requestedType) return null
                val delegate = moshi.nextAdapter<T>(this, type, annotations)
                return DefaultOnDataMismatchAdapter(delegate, defaultValue)
            }
        }
    }

    override fun fromJson(reader: JsonReader): T? {
        return try {
            // The whole value is read before decoding, so the reader has moved past it even when
            // the delegate throws.
            delegate.fromJsonValue(reader.readJsonValue())
        } catch (e: Exception) {
            // Ignoring
            println("Wrongful content - could not parse delegate $delegate")
            defaultValue
        }
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        delegate.toJson(writer, value)
    }
}
