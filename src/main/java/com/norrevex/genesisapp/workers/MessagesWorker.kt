package com.norrevex.genesisapp.workers

import android.content.Context
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.norrevex.genesisapp.GenesisAppApplication
import com.norrevex.genesisapp.helpers.KitUtils
import com.norrevex.genesisapp.messages.MessageConstants
import com.norrevex.genesisapp.messages.db.Message
import com.norrevex.genesisapp.messages.db.MessagesDatabase
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.services.MinistryOneService

/**
 * Syncs the church's messages (GET v2/message) into the MessagesDatabase: messages scheduled since
 * the initial since time and before now, changed since the last sync. Deleted messages are removed,
 * the others stored, keeping whether they were read. Enqueued by the start, the messaging service,
 * the list's pull to refresh and the demo's how-to screen, tagged MESSAGES_WORKER_TAG.
 */
class MessagesWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    private val TAG = "MessagesWorker"

    init {
        // Injection runs at construction, before doWork can use any injected field.
        GenesisAppApplication.getInstance().netComponent.injectApp(this)
    }

    override fun doWork(): Result {
        val context = applicationContext
        val sharedPref = context.getSharedPreferences(
            MessageConstants.SHARED_PREFERENCE_FILE_MESSAGES, Context.MODE_PRIVATE
        )
        // Taken before the call, so a message changed while it runs is fetched again next time.
        val syncTime = KitUtils.getEndPointUTCDate(System.currentTimeMillis())

        return try {
            val response = MinistryOneService.messagesApi.getMessages(
                Config.projectConfig.settings.app.organizationId,
                KitUtils.getSinceTime(context),
                sharedPref.getString(MessageConstants.PREF_MESSAGES_LAST_SYNC_TIME, "") ?: "",
                syncTime
            ).execute()
            val messages = response.body()?.data?.messages
            // A failed response or a missing body retries and leaves the last sync time unchanged,
            // so the same range is asked for again.
            if (!response.isSuccessful || messages == null) {
                Log.d(TAG, "Messages sync failed: " + response.code())
                return Result.retry()
            }

            val messageDao = MessagesDatabase.getDatabase(context).messageDao()
            for (message in messages) {
                // A message without an id can be neither stored nor deleted, so it is skipped.
                val id = message.id ?: continue
                if (message.isDeleted == true) {
                    messageDao.delete(id)
                } else {
                    // The read state comes from the stored copy. A message not yet stored starts
                    // unread.
                    messageDao.insertOrReplace(
                        Message(
                            id,
                            message.subject ?: "",
                            message.body ?: "",
                            message.scheduledTime ?: "",
                            messageDao.getMessage(id)?.isRead ?: false
                        )
                    )
                }
            }

            // The sync time is saved only after every message is written. An exception earlier
            // keeps the old time, so that range is fetched again.
            with(sharedPref.edit()) {
                putString(MessageConstants.PREF_MESSAGES_LAST_SYNC_TIME, syncTime)
                apply()
            }
            // The badge reflects every unread message in the database, not just those in this
            // batch.
            KitUtils.setUnreadMessagesBadge(context, messageDao.getUnreadCount() > 0)
            Result.success()
        } catch (e: Exception) {
            Log.e(TAG, "Messages sync failed", e)
            // Any exception, network or database, retries through WorkManager's backoff.
            Result.retry()
        }
    }
}
