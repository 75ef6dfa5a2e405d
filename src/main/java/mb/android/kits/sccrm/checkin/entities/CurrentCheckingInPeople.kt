/*
 * Mutable state for one station during an ongoing check-in; its var and MutableList fields let
 * callers edit the station and its people in place.
 */
package mb.android.kits.sccrm.checkin.entities

import org.threeten.bp.LocalDateTime

data class CurrentCheckingInPeople(
    val station: CurrentStation
) {
    data class CurrentStation(
        var stationId: Int,
        var stationName: String,
        var lastAccessedTime: LocalDateTime,
        val checkInPeople: MutableList<CheckinPeople>,
        var limitGroupsToMembership: Boolean = false
    ) {
        /**
         * hashCode follows the var fields, so editing one while it is a hash key or set member
         * breaks lookups.
         */
        data class CheckinPeople(
            val uid: Int,
            val firstName: String,
            val lastName: String,
            val hasPicture: Boolean,
            var checkinNote: String,
            var iconColor: Int,
            var groups: MutableList<Group>
        )
    }
}
