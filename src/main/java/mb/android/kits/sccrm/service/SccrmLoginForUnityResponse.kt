package mb.android.kits.sccrm.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class to represent this response object for the REST api.
 * {
 *  "success": true,
 *  "statusCode": "OK",
 *  "data": {
 *  "session_id": "id",
 *  }
 * }
 */
@JsonClass(generateAdapter = true)
data class SccrmLoginForUnityResponse(
        val success: Boolean,
        val statusCode: String,
        val data: Data?,
)  {
    /**
     * The JSON keys mail, session_id and org_name map to email, sessionId and orgName; uid keeps
     * its name.
     */
    data class Data(
            val uid: Int,
            @Json(name = "mail")
            val email: String,
            @Json(name = "session_id")
            val sessionId: String,
            @Json(name = "org_name")
            val orgName: String
    )
}
