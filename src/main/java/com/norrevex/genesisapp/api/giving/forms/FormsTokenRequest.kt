/*
 * JSON request body pairing a session token with a client ID, both required as non-null strings.
 */
package com.norrevex.genesisapp.api.giving.forms

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormsTokenRequest(
    @Json(name = "SessionToken") val token: String,
    @Json(name = "clientID") val clientId: String
)
