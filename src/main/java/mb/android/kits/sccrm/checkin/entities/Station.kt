package mb.android.kits.sccrm.checkin.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A check-in [Station] together with the capabilities it allows.
 */
@Parcelize
data class Station(
    val stationName: String,
    val stationId: Int,
    val active: Boolean = true,
    val selfCheckinEnabled: Boolean = true,
    val limitGroupsToMembership: Boolean = false
): Parcelable
