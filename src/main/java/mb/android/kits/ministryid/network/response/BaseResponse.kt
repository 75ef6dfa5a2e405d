/*
 * Response whose payload is a nullable string that defaults to empty.
 */
package mb.android.kits.ministryid.network.response

data class BaseResponse(
    val data: String? = "",
    val success: Boolean = false
)
