/*
 * Moshi JSON qualifier, kept at runtime, for fields, parameters and functions.
 */
package mb.android.kits.sccrm.network.moshi

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
annotation class CoerceLongArrayType
