package com.norrevex.genesisapp.api.moshi

import com.squareup.moshi.Json
import java.lang.reflect.Type
import retrofit2.Converter
import retrofit2.Retrofit

class EnumToValueConverterFactory : Converter.Factory() {
  private val enumConverter = EnumToValueConverter()

  /**
   * The converter is returned only for enum classes, so every value it receives is an Enum.
   */
  override fun stringConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit)
      : Converter<*, String>? = if (type is Class<*> && type.isEnum) enumConverter else null

  /**
   * Converts an enum to the name given by its @Json annotation, falling back to toString()
   *    when the constant has none.
   */
  class EnumToValueConverter: Converter<Any, String> {
    override fun convert(enum: Any): String {
      // Each constant is a public static field of its name, so its @Json annotation is read
      // reflectively.
      return (enum as Enum<*>).name.let { it ->
        enum::class.java.getField(it).getAnnotation(Json::class.java)?.name ?: enum.toString()
      }
    }
  }
}
