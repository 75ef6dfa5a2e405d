/*
 * Holds one message as Gson maps it from JSON, with each field bound by @SerializedName to the key
 * of the same name.
 */
package com.norrevex.genesisapp.messages

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and has a default, but a key sent as JSON null still leaves its field
 * null, so readers must handle null too.
 */
data class MessageResponse(
    @SerializedName("body")
    val body: String? = "",
    @SerializedName("dateCreated")
    val dateCreated: String? = "",
    @SerializedName("dateModified")
    val dateModified: String? = "",
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("isDeleted")
    val isDeleted: Boolean? = false,
    @SerializedName("organizationId")
    val organizationId: String? = "",
    @SerializedName("profileId")
    val profileId: String? = "",
    @SerializedName("scheduled")
    val scheduled: Boolean? = false,
    @SerializedName("scheduledTime")
    val scheduledTime: String? = "",
    @SerializedName("sent")
    val sent: Boolean? = false,
    @SerializedName("subject")
    val subject: String? = "",
    @SerializedName("type")
    val type: Int? = -1
)
