/*
 * Wraps a campus list, status code and success flag; the defaults describe an empty, unsuccessful
 * response.
 */
package mb.android.kits.sccrm.checkin.net.response

data class CampusesResponse(
    val data: List<Campus> = emptyList(),
    val statusCode: Int = 0,
    val success: Boolean = false
)
