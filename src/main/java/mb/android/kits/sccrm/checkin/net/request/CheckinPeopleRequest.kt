/*
 * Models a check-in request: a station id plus per-child details, each with group ids, a primary
 * group and a note.
 */
package mb.android.kits.sccrm.checkin.net.request

data class CheckinPeopleRequest(
    var children: MutableList<CheckInDetails> = mutableListOf(),
    var stationId: Long = 0
){
    data class CheckInDetails(
            var uid: Long,
            var gids: MutableList<Long> = mutableListOf(),
            var primaryGid: Long,
            var note: String
    )
}
