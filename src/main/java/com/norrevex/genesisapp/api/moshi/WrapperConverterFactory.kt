package com.norrevex.genesisapp.api.moshi

import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * One converter factory made of several: each converter is asked of the [factories] in order and
 * the first one that has it serves.
 */
class WrapperConverterFactory(private vararg val factories: Converter.Factory) : Converter.Factory() {

    /**
     * Factory order sets precedence: an earlier factory wins for every type it accepts. Null when
     * none accepts, so Retrofit moves on to its next factory.
     */
    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit)
        : Converter<ResponseBody, *>? =
        factories.firstNotNullOfOrNull { it.responseBodyConverter(type, annotations, retrofit) }

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>,
                                      methodAnnotations: Array<Annotation>, retrofit: Retrofit)
        : Converter<*, RequestBody>? =
        factories.firstNotNullOfOrNull {
            it.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
        }

    /**
     * With no factory that can convert, Retrofit falls back to its own string conversion.
     */
    override fun stringConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit)
        : Converter<*, String>? =
        factories.firstNotNullOfOrNull { it.stringConverter(type, annotations, retrofit) }
}
