/*
 * Room queries on the messages table. The LiveData queries emit again whenever the table changes,
 * so screens follow each sync. getMessage and getUnreadCount return at once and need a background
 * thread.
 */
package com.norrevex.genesisapp.messages.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Lists are newest first by scheduledTime (stored as "yyyy-MM-dd'T'HH:mm:ss" UTC, so text order is
 * time order).
 */
@Dao
interface MessageDao {

    @Query("SELECT * FROM messages ORDER BY scheduledTime DESC")
    fun getAllMessages(): LiveData<List<Message>>

    @Query("SELECT * FROM messages WHERE isRead = 0 ORDER BY scheduledTime DESC")
    fun getUnreadMessages(): LiveData<List<Message>>

    /**
     * Emits null while no row has the id, and again once one is inserted.
     */
    @Query("SELECT * FROM messages WHERE id = :id")
    fun getMessageById(id: String): LiveData<Message?>

    @Query("SELECT * FROM messages WHERE id = :id")
    fun getMessage(id: String): Message?

    @Query("SELECT COUNT(*) FROM messages WHERE isRead = 0")
    fun getUnreadCount(): Int

    /**
     * A row with the same id is replaced in every column by the passed one, isRead included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(message: Message)

    @Query("DELETE FROM messages WHERE id = :id")
    fun delete(id: String)

    @Query("UPDATE messages SET isRead = 1 WHERE id = :id")
    fun markAsRead(id: String)

    @Query("UPDATE messages SET isRead = 1 WHERE isRead = 0")
    fun markAllAsRead()
}
