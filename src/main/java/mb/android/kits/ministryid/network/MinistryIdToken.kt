/*
 * Stores the Ministry ID token and a flag saying whether the user is linked, in a private
 * SharedPreferences file separate from the one HttpUtility uses. Each call reopens the file
 * through the application instance, and setters write asynchronously with apply.
 */
package mb.android.kits.ministryid.network

import android.content.Context
import mb.android.kits.ministryid.MinistryIdApplication

object MinistryIdToken {

    private const val KEY_MINISTRYID_TOKEN = "KEY_MINISTRYID_TOKEN"
    private const val KEY_MINISTRYID_USER_LINKED = "KEY_MINISTRYID_USER_LINKED"
    private const val PREFS_FILENAME_MINISTRYID_TOKEN = "com.android.kits.library.token"

    fun saveMinistryIdToken(token: String) {
        MinistryIdApplication.application.getSharedPreferences(PREFS_FILENAME_MINISTRYID_TOKEN, Context.MODE_PRIVATE).edit().putString(KEY_MINISTRYID_TOKEN, token).apply()
    }

    /**
     * An unsaved token reads back as the empty string.
     */
    fun getMinistryIdToken() = MinistryIdApplication.application.getSharedPreferences(PREFS_FILENAME_MINISTRYID_TOKEN, Context.MODE_PRIVATE).getString(KEY_MINISTRYID_TOKEN, "") ?: ""

    fun saveUserLinked(linked: Boolean) {
        MinistryIdApplication.application.getSharedPreferences(PREFS_FILENAME_MINISTRYID_TOKEN, Context.MODE_PRIVATE).edit().putBoolean(KEY_MINISTRYID_USER_LINKED, linked).apply()
    }

    /**
     * Reads false until saveUserLinked has stored a value.
     */
    fun getUserLinked() = MinistryIdApplication.application.getSharedPreferences(PREFS_FILENAME_MINISTRYID_TOKEN, Context.MODE_PRIVATE).getBoolean(KEY_MINISTRYID_USER_LINKED, false)
}
