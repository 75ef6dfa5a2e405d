package com.norrevex.genesisapp.messages.models.http.request

import com.google.gson.annotations.SerializedName

/**
 * Body of PUT v2/message/register: the device's push token for the church's organizations.
 */
data class RegisterFirebaseTokenRequest(
    @SerializedName("deviceToken")
    val deviceToken: String,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("bundleId")
    val bundleId: String,
    @SerializedName("organizationIds")
    val organizationIds: List<String>,
    @SerializedName("organizationId")
    val organizationId: String,
    @SerializedName("isCustomBranded")
    val isCustomBranded: Boolean
)
