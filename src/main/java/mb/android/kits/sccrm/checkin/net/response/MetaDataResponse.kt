/*
 * Wraps a required Metadata value, the only field here with no default, plus a status code and a
 * success flag.
 */
package mb.android.kits.sccrm.checkin.net.response

data class MetaDataResponse(
    val `data`: Metadata,
    val statusCode: Int = 0,
    val success: Boolean = false
)
