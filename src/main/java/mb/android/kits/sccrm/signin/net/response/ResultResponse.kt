/*
 * Holds four user identity strings, all required since none has a default.
 */
package mb.android.kits.sccrm.signin.net.response

data class ResultResponse(
    val uid: String,
    val mail: String,
    val login: String,
    val phoneCell: String,
)
