/*
 * Parcelable match result holding a match type, a logged-in flag, an Int uid and its matched user
 * entries.
 */
package mb.android.kits.ministryid.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchedFoundUser(
    val matchType: String,
    val hasLoggedInUser: Boolean,
    val uid: Int,
    val results: List<MatchedUserResult>
) : Parcelable
