/*
 * Response with just a success flag, defaulting to false when absent.
 */
package mb.android.kits.sccrm.network

data class SuccessOrFailureOnlyResponse(
    val success: Boolean = false,
)
