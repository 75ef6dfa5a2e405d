/*
 * Same shape as BaseResponse, but the payload is a boolean.
 */
package mb.android.kits.ministryid.network.response

data class BooleanBaseResponse(
    val data: Boolean = false,
    val success: Boolean = false
)
