/*
 * Matches the login response, except that the nested data adds a userLinked flag.
 */
package mb.android.kits.ministryid.network.response

data class LoginWithAuth0TokenResponse(
    val data: Data = Data(),
    val success: Boolean = false
){
    /**
     * Every field has a default, so this class can be built with no arguments.
     */
    data class Data(
        val fname: String = "",
        val lname: String = "",
        val uid: Int = 0,
        val session_id: String = "",
        val org_name: String = "",
        val isAdmin: Boolean = false,
        val userLinked: Boolean = false
    )
}
