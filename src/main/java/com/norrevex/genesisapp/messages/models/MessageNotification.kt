package com.norrevex.genesisapp.messages.models

import com.google.gson.annotations.SerializedName
import com.norrevex.genesisapp.messages.notification.Notification

/**
 * The "message" entry of a push's data payload. type 1 is a message (typeId is its message id),
 * type 2 a live stream.
 */
data class MessageNotification(
    @SerializedName("type")
    val type: Int = -1,
    @SerializedName("typeId")
    val typeId: String = "",
    @SerializedName("notification")
    val notification: Notification = Notification()
)
