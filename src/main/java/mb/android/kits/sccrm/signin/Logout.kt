/*
 * Signs the user out by running a fixed sequence of clears: the stored settings' own logout, the
 * QR code preferences and saved images, the people being checked in, the current and checked-in
 * state, and any cached person data.
 */
package mb.android.kits.sccrm.signin

import android.content.Context
import mb.android.kits.sccrm.checkin.CheckedinManager
import mb.android.kits.sccrm.checkin.CurrentCheckinManager
import mb.android.kits.sccrm.checkin.ManageCurrentCheckingInPeople
import mb.android.kits.sccrm.directory.entities.GetPersonResult
import mb.android.kits.sccrm.service.QrCodeService
import mb.android.kits.sccrm.session.entities.SccrmSettings
import mb.android.kits.sccrm.utils.SharedPreferencesUtil

/**
 * Clears the stored session and the private data kept for the signed-in user.
 */
class Logout {

    fun logout(context: Context){
        eraseAllPrivateSCCRMSharedPrefInfo(context)
        eraseAllPrivateSCCRMDBInfo()
    }


    private fun eraseAllPrivateSCCRMDBInfo() {}

    /**
     * Each step runs in turn with no error handling here, so an exception from one step skips
     * every clear after it.
     */
    private fun eraseAllPrivateSCCRMSharedPrefInfo(context: Context) {
        val store = SccrmSettings.load(context)
        store.logout(context)
        QrCodeService().apply {
            clearCodeSharedPrefs()
            deleteAnyPreexistingImages()
        }

        ManageCurrentCheckingInPeople().deleteAll()

        CurrentCheckinManager.clearCurrentCheckinginState()
        CheckedinManager.clearCheckedInUsers()

        // drop any person data cached in the shared preferences
        SharedPreferencesUtil.clearFromSharedPreferences(GetPersonResult())
    }
}
