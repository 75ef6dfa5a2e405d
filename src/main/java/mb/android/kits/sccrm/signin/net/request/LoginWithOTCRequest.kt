/*
 * Request body pairing a uid with an integer otc, both defaulting to 0.
 */
package mb.android.kits.sccrm.signin.net.request

data class LoginWithOTCRequest(
  var uid: Int = 0,
  var otc: Int = 0
)
