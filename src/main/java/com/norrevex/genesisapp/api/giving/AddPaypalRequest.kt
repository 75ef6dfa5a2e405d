/*
 * PayPal account details carried as JSON, shaped like AddCardRequest. Every property is nullable,
 * defaults to null, and is written under the key its @Json annotation gives.
 */
package com.norrevex.genesisapp.api.giving

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddPaypalRequest(
    @Json(name = "nameOnAccount")  var nameOnAccount: String? = null,
    @Json(name = "address")        var address: String? = null,
    @Json(name = "zip")            var zip: String? = null,
    @Json(name = "billingToken")   var billingToken: String? = null,
    @Json(name = "deviceDataId")   var deviceDataId: String? = null,
    @Json(name = "payerID")        var payerID: String? = null,
    @Json(name = "isDefault")      var isDefault: Boolean? = null
)
