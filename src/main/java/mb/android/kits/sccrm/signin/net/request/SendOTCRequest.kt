/*
 * Request body giving a uid and a sendingMethod string, with the two method values kept as
 * constants.
 */
package mb.android.kits.sccrm.signin.net.request

data class SendOTCRequest(
  var uid: Int = 0,
  var sendingMethod: String = ""
) {

  companion object {
    const val SENDING_METHOD_SMS = "sms"
    const val SENDING_METHOD_EMAIL = "email"
  }

}
