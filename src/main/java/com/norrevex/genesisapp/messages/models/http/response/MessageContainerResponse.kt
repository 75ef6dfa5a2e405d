package com.norrevex.genesisapp.messages.models.http.response

import com.google.gson.annotations.SerializedName
import com.norrevex.genesisapp.messages.MessageResponse

/**
 * The data of GET v2/message.
 */
data class MessageContainerResponse(
    @SerializedName("messages")
    val messages: List<MessageResponse>? = emptyList()
)
