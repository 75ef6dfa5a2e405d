/*
 * Read-only nested records of completed check-ins, each tying one station, a time and a group
 * badge code, with the station listing the people checked in there.
 */
package mb.android.kits.sccrm.checkin.entities

import org.threeten.bp.LocalDateTime

data class CurrentCheckedInPeople(
    val successfulCheckins: List<CurrentCheckin>
) {
    data class CurrentCheckin(
        val station: CheckinStation,
        val checkInTime: LocalDateTime,
        val groupBadgeCode: String
    ) {
        data class CheckinStation(
            val stationId: Int,
            val stationName: String,
            val checkInPeople: List<CheckedInPerson>
        ) {
            /**
             * Data class equality compares all five fields, uid included.
             */
            data class CheckedInPerson(
                val uid: Int,
                val firstName: String,
                val lastName: String,
                val badgeCode: String,
                val imageUrl: String
            )
        }
    }
}
