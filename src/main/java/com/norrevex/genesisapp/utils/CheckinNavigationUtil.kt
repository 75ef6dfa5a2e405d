/*
 * Keeps one flag in its own private SharedPreferences file, recording whether login was started
 * from check-in; the setter writes it, clear sets it false, and the reader defaults to false.
 */
package com.norrevex.genesisapp.utils

import android.content.Context
import com.norrevex.genesisapp.GenesisAppApplication

object CheckinNavigationUtil {

    private const val PREF_LOGIN_FROM_CHECKIN = "com.norrevex.genesisapp.loginfromcheckin"
    private const val KEY_LOGGING_IN_FROM_CHECKIN = "LOGGING_IN_FROM_CHECKIN"

    fun setLoginFromCheckin(startLoginFromCheckinMenuItem: Boolean) {
        val pref = GenesisAppApplication.getInstance().applicationContext.getSharedPreferences(
            PREF_LOGIN_FROM_CHECKIN,
            Context.MODE_PRIVATE
        )
        val editor = pref.edit()
        editor.putBoolean(KEY_LOGGING_IN_FROM_CHECKIN, startLoginFromCheckinMenuItem)
        // apply writes to disk asynchronously, but isLoginFromCheckin sees the new value right
        // away.
        editor.apply()
    }

    fun clearLoginFromCheckin() {
        val pref = GenesisAppApplication.getInstance().applicationContext.getSharedPreferences(
            PREF_LOGIN_FROM_CHECKIN,
            Context.MODE_PRIVATE
        )
        val editor = pref.edit()
        // Writes false instead of removing the key; the reader can't tell this apart from never
        // set.
        editor.putBoolean(KEY_LOGGING_IN_FROM_CHECKIN, false)
        editor.apply()
    }

    fun isLoginFromCheckin(): Boolean {
        val pref = GenesisAppApplication.getInstance().applicationContext.getSharedPreferences(
            PREF_LOGIN_FROM_CHECKIN,
            Context.MODE_PRIVATE
        )
        return pref.getBoolean(KEY_LOGGING_IN_FROM_CHECKIN, false)
    }

}
