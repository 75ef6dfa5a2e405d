/*
 * Logs out in the background when an existing session belongs to the sign-in backend that is not
 * in use. With an SCCRM subdomain configured, a remaining legacy session triggers logout;
 * otherwise a signed-in SessionUser does.
 */
package com.norrevex.genesisapp.utils

import android.content.Context

import com.norrevex.genesisapp.helpers.KitUtils
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.services.UserSession

import mb.android.kits.analytics.types.UserAnalytics
import mb.android.kits.sccrm.session.SessionUser
import mb.android.kits.sccrm.session.entities.SccrmSettings
import mb.android.kits.sccrm.signin.Logout

class ValidateLoginUtil(val context: Context) {

    fun validateLoggedInStatus() {
        if (sccrmActive()) {
            if (isLegacyLoggedIn()) {
                performBackgroundLogout()
            }
        } else {
            if (SessionUser.loggedIn()) {
                performBackgroundLogout()
            }
        }
    }

    private fun performBackgroundLogout() {
        // Clears each session store in turn: legacy session, analytics user, SCCRM settings, then
        // SCCRM sign-in.
        UserSession.sync(context)?.logout(context)
        UserAnalytics.delete()
        SccrmSettings.load(context).logout(context)
        Logout().logout(context)
    }

    private fun isLegacyLoggedIn(): Boolean {
        // A missing legacy session counts as logged in, so it also triggers logout.
        return UserSession.sync(context)?.isLoggedIn ?: true
    }

    private fun sccrmActive(): Boolean {
        return !KitUtils.isNullOrEmptyOrWhitespace(Config.projectConfig.settings.app.sccrmSubdomain)
    }


}
