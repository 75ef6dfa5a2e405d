package com.norrevex.genesisapp.messages.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A message of the church as kept on the device. isRead is local only: a sync keeps the value the
 * row already has.
 */
@Entity(tableName = "messages")
data class Message(
    @PrimaryKey
    val id: String,
    val subject: String,
    val body: String,
    val scheduledTime: String,
    val isRead: Boolean = false
)
