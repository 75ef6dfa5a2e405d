/*
 * Response wrapping a success flag and a Data record with a matchType, login flag, uid and
 * results.
 */
package mb.android.kits.sccrm.signin.net.response

data class MatchedFoundUserResponse(
  val data: Data = Data(),
  val success: Boolean = false
) {

  /**
   * results defaults to an empty list, and ResultResponse resolves from this package since the
   * file has no imports.
   */
  data class Data(
    val matchType: String = "",
    val hasLoggedIn: Boolean = false,
    val uid: Int = 0,
    val results: List<ResultResponse> = emptyList()
  )

}
