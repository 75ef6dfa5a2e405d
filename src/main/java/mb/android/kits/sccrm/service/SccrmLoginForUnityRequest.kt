package mb.android.kits.sccrm.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body of the Unity session login: the Unity session token, sent as sessionToken.
 */
@JsonClass(generateAdapter = true)
data class SccrmLoginForUnityRequest(
        @Json(name = "sessionToken")
        val token: String
)
