/*
 * Keeps one flag, whether sign-in was started from a form, in a private shared preferences file
 * reached through the application instance, so it survives across screens and process restarts.
 * setLoginFromForm writes it and also calls FMSKitNavigationUtil.setNavigatedToSignIn,
 * clearLoginFromForm resets it to false, and isLoginFromForm reads it.
 */
package com.norrevex.genesisapp.utils

import android.content.Context
import androidx.core.content.edit

import com.norrevex.fmskit.utils.FMSKitNavigationUtil
import com.norrevex.genesisapp.GenesisAppApplication

object SignInNavigationUtil {
    private const val PREF_LOGIN_FROM_FORM = "com.norrevex.genesisapp.signinnavigation"
    private const val KEY_LOGGING_IN_FROM_FORM = "LOGGING_IN_FROM_FORM"
    private const val KEY_NAVIGATED_TO_SIGN_IN = "NAVIGATED_TO_SIGN_IN"

    fun setLoginFromForm(startLoginFromForm: Boolean) {
        val context = GenesisAppApplication.getInstance().applicationContext
        val settings = context.getSharedPreferences(PREF_LOGIN_FROM_FORM, Context.MODE_PRIVATE)
        // The KTX edit block applies asynchronously, but the in-memory preferences update at once,
        // so an immediate read sees the new value.
        settings.edit {
            putBoolean(KEY_LOGGING_IN_FROM_FORM, startLoginFromForm)
        }
        // This runs whatever the flag value, so passing false still makes this call.
        FMSKitNavigationUtil.setNavigatedToSignIn(context)
    }

    fun clearLoginFromForm() {
        val context = GenesisAppApplication.getInstance().applicationContext
        val settings = context.getSharedPreferences(PREF_LOGIN_FROM_FORM, Context.MODE_PRIVATE)
        settings.edit {
            putBoolean(KEY_LOGGING_IN_FROM_FORM, false)
        }
    }

    fun isLoginFromForm(): Boolean {
        val context = GenesisAppApplication.getInstance().applicationContext
        val settings = context.getSharedPreferences(PREF_LOGIN_FROM_FORM, Context.MODE_PRIVATE)
        // Defaults to false when the flag was never written.
        val isLogginInFromForm = settings.getBoolean(KEY_LOGGING_IN_FROM_FORM, false)
        return isLogginInFromForm
    }
}
