/*
 * Declares the Room database with its single messages table at schema version 1, and hands out one
 * shared instance of it.
 */
package com.norrevex.genesisapp.messages.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [Message::class], version = 1, exportSchema = false)
abstract class MessagesDatabase : RoomDatabase() {

    abstract fun messageDao(): MessageDao

    companion object {

        @Volatile
        private var INSTANCE: MessagesDatabase? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance is built, and
         * the second check inside the lock stops two threads from both building one. The
         * application context is used so no Activity is held.
         */
        fun getDatabase(context: Context): MessagesDatabase = INSTANCE ?: synchronized(this) {
            INSTANCE ?: Room.databaseBuilder(context.applicationContext,
                    MessagesDatabase::class.java, "messages_database")
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { INSTANCE = it }
        }
    }
}
