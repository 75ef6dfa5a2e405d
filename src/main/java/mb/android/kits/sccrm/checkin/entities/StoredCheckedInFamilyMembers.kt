package mb.android.kits.sccrm.checkin.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Holds a list of checked-in family members.
 */
@Parcelize
data class StoredCheckedInFamilyMembers(
    val checkins: List<CheckedInFamilyMember>
): Parcelable
