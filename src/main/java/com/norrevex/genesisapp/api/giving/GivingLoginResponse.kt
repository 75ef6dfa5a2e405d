/*
 * Holds the giving login result read from JSON. Every property is nullable and defaults to null,
 * so missing fields never fail parsing and the adapter can call the constructor directly.
 */
package com.norrevex.genesisapp.api.giving

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class GivingLoginResponse(
        @Json(name = "userToken")
        val userToken: String? = null,
        @Json(name = "expires")
        val expires: ZonedDateTime? = null,
        @Json(name = "message")
        val message: String? = null,
        @Json(name = "givingChurchId")
        val givingChurchId: Int? = null,
        @Json(name = "success")
        val success: Boolean? = null
)
