/*
 * Request body pairing a user uid with a sending method; the companion constants give the email
 * and sms values.
 */
package mb.android.kits.ministryid.network.request

data class SendOTCRequest(
    var uid: Int = 0,
    var sendingMethod: String = "",
){
    companion object{
        const val SENDING_METHOD_EMAIL = "email"
        const val SENDING_METHOD_SMS = "sms"
    }
}
