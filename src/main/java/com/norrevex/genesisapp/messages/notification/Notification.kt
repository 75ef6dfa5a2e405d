package com.norrevex.genesisapp.messages.notification

import com.google.gson.annotations.SerializedName

/**
 * Title and text of a push, as shown in the system notification and the in-app popover.
 */
data class Notification(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("body")
    val body: String = ""
)
