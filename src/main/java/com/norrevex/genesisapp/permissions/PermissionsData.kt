/*
 * Keeps one flag in the application's shared preferences recording whether the notification prompt
 * was shown. An in-memory copy means preferences are read at most once per process.
 */
package com.norrevex.genesisapp.permissions

import com.norrevex.genesisapp.GenesisAppApplication

object PermissionsData {
    private val prefs = GenesisAppApplication.getInstance().prefs()
    private val prefsEditor = GenesisAppApplication.getInstance().prefsEditor()

    private val notificationPermissionPromptShownKey = "notificationPermissionPromptShown"
    private var notificationPermissionPromptShown: Boolean? = null
    fun notificationPermissionPromptShown(): Boolean {
        if (notificationPermissionPromptShown == null) {
            // A missing key reads as false, so a fresh install still shows the prompt.
            notificationPermissionPromptShown = prefs.getBoolean(notificationPermissionPromptShownKey, false)
        }
        return notificationPermissionPromptShown ?: false
    }
    fun setNotificationPermissionPromptShown() {
        notificationPermissionPromptShown = true
        prefsEditor.putBoolean(notificationPermissionPromptShownKey, true).apply()
    }
}
