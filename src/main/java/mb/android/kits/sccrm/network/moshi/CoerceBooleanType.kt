/*
 * Qualifier that sends a Boolean field through CoerceBooleanAdapter's lenient parsing.
 */
package mb.android.kits.sccrm.network.moshi

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class CoerceBooleanType
