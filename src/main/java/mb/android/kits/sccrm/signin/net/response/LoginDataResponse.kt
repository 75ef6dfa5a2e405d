/*
 * Response wrapping a success flag and the user's Data, with every field defaulted.
 */
package mb.android.kits.sccrm.signin.net.response

data class LoginDataResponse(
  val data: Data = Data(),
  val success: Boolean = false
) {

  /**
   * Default Data() gives empty names, session_id and org_name, uid 0 and isAdmin false.
   */
  data class Data(
    val fname: String = "",
    val lname: String = "",
    val uid: Int = 0,
    val session_id: String = "",
    val org_name: String = "",
    val isAdmin: Boolean = false
  )
}
