package mb.android.kits.sccrm.checkin.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Describes a group leader.
 */
@Parcelize
data class Leader (
        var primaryId: Long = 0L,
        var groupCreatorId: Int,
        var uid: Int,
        var fname: String,
        var preferredName: String,
        var lname: String,
        var email: String,
        var secondaryEmail: String
): Parcelable
