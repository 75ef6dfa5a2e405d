/*
 * Wraps a list of CheckInFamilyResponseData with a status code and a success flag.
 */
package mb.android.kits.sccrm.checkin.net.response

data class CheckinFamilyResponse(
    val data: List<CheckInFamilyResponseData> = listOf(),
    val statusCode: Int = 0,
    val success: Boolean = false
)
