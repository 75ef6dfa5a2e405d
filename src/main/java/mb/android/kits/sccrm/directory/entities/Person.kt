/*
 * Holds one person's names, contact details, ids and flags as a Parcelable, and builds display
 * strings from the names.
 */
package mb.android.kits.sccrm.directory.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Person(
    val firstName: String,
    val preferredName: String,
    val lastName: String,
    val userId: Int,
    val updated: Int,
    val hasPicture: Boolean,
    val fId: Int,
    val relationship: String,
    val address: String,
    val city: String,
    val state: String,
    val zipcode: String,
    val phoneCell: String,
    val phoneHome: String,
    val checkinNote: String
) : Parcelable {

    companion object {
        /**
         * Gives a placeholder with empty strings, zero numbers and no picture.
         */
        fun instance(): Person {
            return Person("", "", "", 0, 0, false, 0, "", "", "", "", "", "", "", "")
        }
    }

    fun fullDisplayName(): String {
        // A whitespace-only preferredName counts as blank, so firstName "Ann" with lastName "Lee"
        // gives "Ann Lee".
        val nf = if (preferredName.isBlank()) firstName else preferredName
        return "$nf $lastName"
    }

    /**
     * Ignores preferredName entirely.
     */
    fun fullName(): String {
        return "$firstName $lastName"
    }
}
