/*
 * Builds a self-check-in request from the people currently checking in at a station, as held by
 * CurrentCheckinManager. The companion's populateWithSharedPrefsData reads that shared state and
 * turns each person with at least one group into a CheckInDetails. It then wraps those details
 * with the station id and the logged-in uid. uidToPost maps non-positive uids to 0 before they are
 * posted.
 */
package mb.android.kits.sccrm.checkin.net.request

import android.util.Log
import mb.android.kits.sccrm.checkin.CurrentCheckinManager
import mb.android.kits.sccrm.checkin.entities.CurrentCheckingInPeople
import mb.android.kits.sccrm.checkin.entities.Group

data class StoreSelfCheckinRequest(
    var stationId: Int,
    var checkinUid: Int,
    var children: MutableList<CheckInDetails> = mutableListOf(),
    var name: String = "",
    var scanless: Boolean
) {

    data class CheckInDetails(
            var uid: Int,
            var gids: String,
            var primaryGid: Int,
            var visitor: Boolean,
            var fname: String?,
            var lname: String?,
            var note: String
    )

    companion object {
        /**
         * Returns null when there is no current check-in, no station id, or nobody listed at the
         * station. People without groups are skipped, so the children list can still be empty in a
         * returned request.
         */
        fun populateWithSharedPrefsData(loggedInUid: Int): StoreSelfCheckinRequest? {
            val checkedIn: MutableList<CheckInDetails> = mutableListOf()

            val checkingInPeople = CurrentCheckinManager.currentlyCheckingIn
            val stationId = checkingInPeople?.station?.stationId

            if (checkingInPeople != null && stationId != null && checkingInPeople.station.checkInPeople.size > 0) {
                val cip = checkingInPeople.station.checkInPeople
                Log.d("StoreSelfCheckinRequest", cip.toString())

                cip.forEach {
                    if (it.groups.size > 0) {
                        // Group ids are joined into one comma-separated string, so ids 3 and 7
                        // give "3,7"; the first group in the list becomes the primary group.
                        val csv = it.groups.joinToString(separator=",") {g -> g.groupId.toString() }
                        // A uid of zero or below marks the person as a visitor, and that uid is
                        // posted as 0.
                        val ckdtl = CheckInDetails(
                                uidToPost(it.uid),
                                csv,
                                it.groups[0].groupId,
                                it.uid <= 0,
                                it.firstName,
                                it.lastName,
                                it.checkinNote
                        )
                        checkedIn.add(ckdtl)
                    }
                }
                // The name is left empty, and scanless is always true for requests built here.
                val newCheckinReq = StoreSelfCheckinRequest(
                        checkingInPeople.station.stationId,
                        loggedInUid,
                        checkedIn,
                        "",
                        true
                        )
                Log.d("StoreSelfCheckin2", newCheckinReq.toString())
                return newCheckinReq
            }
            return null
        }

        /**
         * For example, uid 42 stays 42, while uid 0 or -5 becomes 0.
         */
        fun uidToPost(uid: Int): Int {
            if (uid > 0) {
                ///user
                return uid
            } else {
                ///non-member
                return 0
            }
        }
    }
}
