package mb.android.kits.sccrm.session.entities

/**
 * our specific notion of a user - fname, lname, org, and is the session
 * currently valid
 */
data class User(val fname : String = "",
           val lname : String = "",
           val loggedIn : Boolean = false,
           val org_name : String = "",
           val session_id: String = "",
           val uid: Int = 0,
           val isAdmin: Boolean = false) {

    /**
     * With the default empty names this returns a single space, never an empty string; one missing
     * name leaves a leading or trailing space.
     */
    fun getFullName(): String {
        return "$fname $lname"
    }
}
