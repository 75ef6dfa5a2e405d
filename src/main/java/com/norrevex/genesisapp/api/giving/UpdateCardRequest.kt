package com.norrevex.genesisapp.api.giving

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body for updating a stored card.
 */
@JsonClass(generateAdapter = true)
data class UpdateCardRequest(
    @Json(name = "nameOnCard") var nameOnCard: String? = null,
    @Json(name = "expMonth") var expMonth: String? = null,
    @Json(name = "expYear") var expYear: String? = null,
    @Json(name = "address") var address: String? = null,
    @Json(name = "zip") var zip: String? = null,
    @Json(name = "isDefault") var isDefault: Boolean? = null,
)
