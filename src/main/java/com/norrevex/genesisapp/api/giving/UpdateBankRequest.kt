/*
 * JSON body for adding or updating a bank payment method, serialized by a Moshi-generated adapter
 * under the listed key names. Every field is optional and defaults to null, and GivingService sets
 * only routingNumber and accountNumber.
 */
package com.norrevex.genesisapp.api.giving

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateBankRequest(
    @Json(name = "nameOnAccount")
    var nameOnAccount: String? = null,
    @Json(name = "bankName")
    var bankName: String? = null,
    @Json(name = "accountNumber")
    var accountNumber: String? = null,
    @Json(name = "routingNumber")
    var routingNumber: String? = null,
    @Json(name = "address")
    var address: String? = null,
    @Json(name = "zip")
    var zip: String? = null,
    @Json(name = "isDefault")
    var isDefault: Boolean? = null,
    @Json(name = "isSavings")
    var isSavings: Boolean? = null
)
