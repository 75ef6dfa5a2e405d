/*
 * Result of adding a person; each field has a default, so missing JSON keys still parse.
 */
package mb.android.kits.ministryid.entities

data class AddPersonResult(
    val uid: Int = 0,
    val fname: String = "",
    val lname: String = "",
    val session_id: String = "",
    val org_name: String = ""
)
