/*
 * Pairs a group name with its gid and serves as the element type of
 * CheckInFamilyResponseData.groups.
 */
package mb.android.kits.sccrm.checkin.net.response

data class CheckInFamilyResponseGroup(
    val name: String = "",
    val gid: Int = 0
)
