/*
 * Response with a success flag, status code and the created user's uid, names, session_id and
 * org_name.
 */
package mb.android.kits.ministryid.network.response

data class AddPersonResponse(
    val success: Boolean = false,
    val statusCode: Int = 0,
    val data: Data = Data()
){
    data class Data(
        val uid: Int = 0,
        val fname: String = "",
        val lname: String = "",
        val session_id: String = "",
        val org_name: String = "",
    )
}
