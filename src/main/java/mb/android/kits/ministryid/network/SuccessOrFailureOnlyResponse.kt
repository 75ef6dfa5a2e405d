/*
 * Models a response body whose only field is a success flag, defaulting to false.
 */
package mb.android.kits.ministryid.network

data class SuccessOrFailureOnlyResponse(val success: Boolean = false)
