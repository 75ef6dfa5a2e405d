package com.norrevex.genesisapp.api.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Serves values marked [XNullable]: they are read and written by the next adapter for their type,
 * and a null is written out as an explicit JSON null instead of being left out.
 */
class XNullableAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Null unless XNullable is present. otherAnnotations excludes it, so nextAdapter does not
        // come back to this factory.
        val otherAnnotations = Types.nextAnnotations(annotations, XNullable::class.java) ?: return null
        return moshi.nextAdapter<Any>(this, type, otherAnnotations).serializeNulls()
    }
}
