/*
 * Qualifier that routes a field to CoerceAutocheckinJsonToStringAdapter instead of the plain
 * String adapter.
 */
package mb.android.kits.sccrm.network.moshi

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class CoerceAutocheckinJsonToStringType
