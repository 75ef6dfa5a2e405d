package mb.android.kits.sccrm.network.moshi

import com.squareup.moshi.JsonQualifier

/**
 * Qualifier that routes a permissions object through CoercePermissionsAdapter instead of the
 * default adapter.
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
annotation class CoercePermissionsType
