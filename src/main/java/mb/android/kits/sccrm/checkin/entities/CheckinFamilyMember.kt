/*
 * Parcelable record of a family member being checked in, whose assigned groups and icon color can
 * be replaced after creation.
 */
package mb.android.kits.sccrm.checkin.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckinFamilyMember(val firstName: String,
                               var groups : List<Group>,
                               val hasPicture: Boolean,
                               val lastName: String,
                               val note: String,
                               val preferredName: String,
                               var iconColor: Int,
                               val uid: Int) : Parcelable {

    /**
     * A blank preferred name, including one of only spaces, falls back to the first name: first
     * Anna, preferred Ann and last Lee give "Ann Lee".
     */
    fun fullDisplayName(): String {
        val displayName = if (preferredName.isBlank()) {
            firstName
        } else {
            preferredName
        }
        return "$displayName $lastName"
    }

    fun fullName(): String {
        return "$firstName $lastName"
    }
}
