/*
 * Holds four required string fields for a user result, none with defaults.
 */
package mb.android.kits.ministryid.network.response

data class ResultResponse(
    val uid: String,
    val mail: String,
    val login: String,
    val phoneCell: String
)
