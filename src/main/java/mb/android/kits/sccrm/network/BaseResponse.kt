/*
 * Parsed reply whose data defaults to an empty string and success to false.
 */
package mb.android.kits.sccrm.network

data class BaseResponse(val data: String? = "", val success: Boolean = false)
