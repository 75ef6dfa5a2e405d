/*
 * Parcelable matched user entry; its uid is a String, unlike the Int uid in the other entities.
 */
package mb.android.kits.ministryid.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchedUserResult(
    val uid: String,
    val mail: String,
    val login: String,
    val phoneCell: String
) : Parcelable
