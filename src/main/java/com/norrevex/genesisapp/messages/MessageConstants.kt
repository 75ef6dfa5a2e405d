/*
 * Holds shared string keys and fixed values for messages, stored preferences and notifications, in
 * a companion object so callers need no instance.
 */
package com.norrevex.genesisapp.messages

class MessageConstants {

    companion object {
        const val MESSAGES_WORKER_TAG = "MESSAGES_WORKER_TAG"

        /**
         * Name of the preferences file that the PREF_ keys below are read from.
         */
        const val SHARED_PREFERENCE_FILE_MESSAGES = "com.norrevex.ministryone.messages"

        const val PREF_MESSAGES_UNREAD = "PREF_MESSAGES_UNREAD"
        const val PREF_MESSAGES_LAST_SYNC_TIME = "PREF_MESSAGES_LAST_SYNC_TIME"
        const val PREF_MESSAGES_NAVIGATE_TO_MESSAGES = "PREF_MESSAGES_NAVIGATE_TO_MESSAGES"
        const val PREF_FIREBASE_USER_TOKEN = "PREF_FIREBASE_USER_TOKEN"
        const val TOKEN_REGISTERED = "TOKEN_REGISTERED"
        const val INTITIAL_MESSAGES_SINCE_TIME = "INTITIAL_MESSAGES_SINCE_TIME"

        const val PLATFORM = "android"
        const val NOTIFICATION_CHANNEL_ID = "Church_Notifications"
    }
}
