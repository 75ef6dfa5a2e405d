/*
 * Card details carried as JSON. Every property is nullable, defaults to null, and is written under
 * the key its @Json annotation gives.
 */
package com.norrevex.genesisapp.api.giving

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi uses AddCardRequestJsonAdapter instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class AddCardRequest(
    @Json(name = "nameOnCard")     var nameOnCard: String? = null,
    @Json(name = "cardNumber")     var cardNumber: String? = null,
    @Json(name = "expMonth")       var expMonth: String? = null,
    @Json(name = "expYear")        var expYear: String? = null,
    @Json(name = "address")        var address: String? = null,
    @Json(name = "zip")            var zip: String? = null,
    @Json(name = "isDefault")      var isDefault: Boolean? = null,
    @Json(name = "fromGooglePay")  var fromGooglePay: Boolean? = null
)
