/*
 * Builds one shared Moshi instance and combines it with the collection-format and enum string
 * converters into a single Retrofit converter factory.
 */
package com.norrevex.genesisapp.api.moshi

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.Converter
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Instantiates and exposes serialization helper objects that are necessary to use generated code.
 */
object GeneratedCodeConverters {
  /**
   * Moshi consults factories in the order they are added, so XNullableAdapterFactory gets the
   * first chance at each type, before the reflective Kotlin adapter.
   */
  val moshi: Moshi = Moshi.Builder()
      .add(XNullableAdapterFactory())
      .add(KotlinJsonAdapterFactory())
      .add(TypesAdapterFactory())
      .build()

  @JvmStatic fun converterFactory(): Converter.Factory =
      WrapperConverterFactory(
          CollectionFormatConverterFactory(),
          EnumToValueConverterFactory(),
          MoshiConverterFactory.create(moshi).asLenient()
      )

  @JvmStatic fun converterFactory(moshi: Moshi): Converter.Factory =
      WrapperConverterFactory(CollectionFormatConverterFactory(), EnumToValueConverterFactory(),
          MoshiConverterFactory.create(moshi).asLenient())
}
