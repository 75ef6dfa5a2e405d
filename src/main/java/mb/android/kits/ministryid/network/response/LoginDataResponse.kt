/*
 * Login result holding a success flag and a nested user record with names, uid, session_id,
 * org_name and isAdmin.
 */
package mb.android.kits.ministryid.network.response

data class LoginDataResponse(
    val data: Data = Data(),
    val success: Boolean = false
){
    data class Data(
        val fname: String = "",
        val lname: String = "",
        val uid: Int = 0,
        val session_id: String = "",
        val org_name: String = "",
        val isAdmin: Boolean = false
    )
}
