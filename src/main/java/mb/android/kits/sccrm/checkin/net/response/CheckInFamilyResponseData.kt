/*
 * Describes one person by names, note, picture flag, uid and group list; every field defaults to
 * empty, false or zero.
 */
package mb.android.kits.sccrm.checkin.net.response

data class CheckInFamilyResponseData(
    val fname: String = "",
    val groups: List<CheckInFamilyResponseGroup> = emptyList(),
    val hasPicture: Boolean = false,
    val lname: String = "",
    val note: String = "",
    val preferredName: String = "",
    val uid: Int = 0
)
