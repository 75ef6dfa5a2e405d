/*
 * Models the reply to adding a person; every field has a default, so omitted values read as false,
 * zero or empty.
 */
package mb.android.kits.sccrm.directory.net.response

data class AddPersonResponse(
    val success: Boolean = false,
    val statusCode: Int = 0,
    val data: Data = Data()
) {
    data class Data(
        val uid: Int = 0,
        val fname: String = "",
        val lname: String = "",
        val session_id: String = "",
        val org_name: String = ""
    )
}
