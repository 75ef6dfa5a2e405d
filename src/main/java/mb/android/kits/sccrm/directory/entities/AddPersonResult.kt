/*
 * Holds a user id, names, session id and organization name, all defaulted, for conversion into a
 * PermissionsContainer.
 */
package mb.android.kits.sccrm.directory.entities

import mb.android.kits.sccrm.signin.entities.PermissionsContainer

data class AddPersonResult(
    val uid: Int = 0,
    val fname: String = "",
    val lname: String = "",
    val session_id: String = "",
    val org_name: String = ""
) {
    /**
     * Moves uid after the names and always passes false last.
     */
    fun toPermissionsContainer(): PermissionsContainer {
        return PermissionsContainer(
            fname, lname, uid, session_id, org_name, false
        )
    }
}
