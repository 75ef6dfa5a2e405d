/*
 * Response body holding only a success flag; a missing field reads as false.
 */
package mb.android.kits.sccrm.network

data class SimpleSuccessBaseResponse(
    val success: Boolean = false,
)
