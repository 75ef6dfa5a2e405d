/*
 * Retrofit string-converter factory that joins list parameters with a separator. The separator
 * comes from the first CSV, SSV, TSV or PIPES annotation found, and strings pass through
 * unchanged.
 */
package com.norrevex.genesisapp.api.moshi

import java.lang.reflect.Type
import retrofit2.Converter
import retrofit2.Retrofit

class CollectionFormatConverterFactory : Converter.Factory() {
  override fun stringConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit)
      : Converter<*, String>? {
    val raw = Converter.Factory.getRawType(type)
    // Only String and MutableList raw types are handled, and returning null lets Retrofit try its
    // next factory.
    if (!(raw === String::class.java || raw === MutableList::class.java)) {
      return null
    }

    for (annotation in annotations) {
      when (annotation) {
        is CSV -> return CollectionFormatConverter(",")
        is SSV -> return CollectionFormatConverter(" ")
        is TSV -> return CollectionFormatConverter("\t")
        is PIPES -> return CollectionFormatConverter("|")
      }
    }

    return null
  }

  private class CollectionFormatConverter(private val separator: String)
    : Converter<Any, String> {
    /**
     * For example, listOf(1, 2) under CSV becomes "1,2".
     */
    override fun convert(value: Any) = when (value) {
      is String -> value
      is List<*> -> value.joinToString(separator)
      else -> throw RuntimeException("Unsupported type")
    }
  }
}
