/*
 * Carries just a status code and a success flag, which default to zero and false.
 */
package mb.android.kits.sccrm.checkin.net.response

data class PeopleForGroupResponse(
    val statusCode: Int = 0,
    val success: Boolean = false
)
