/*
 * Carries the user's name, uid, session id, organisation and admin flag as a @Parcelize
 * Parcelable.
 */
package mb.android.kits.sccrm.signin.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PermissionsContainer(
    val fname: String,
    val lname: String,
    val uid: Int,
    val session_id: String,
    val org_name: String,
    val isAdmin: Boolean
) : Parcelable
