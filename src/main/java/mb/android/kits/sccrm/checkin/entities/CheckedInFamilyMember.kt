/*
 * Immutable parcelable record of one checked-in person, their group and code; fullName joins first
 * and last name with a space.
 */
package mb.android.kits.sccrm.checkin.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckedInFamilyMember(val firstName: String,
                      val group: Group,
                      val lastName: String,
                      val code: String,
                      val uid: Int) : Parcelable {

    fun fullName(): String {
        return "$firstName $lastName"
    }
}
