/*
 * Persists church settings (domain, white-label name, church name and logo URL) as strings in one
 * private SharedPreferences file, which every call reopens through the application instance.
 * Setters write asynchronously with apply, yet a getter called right after sees the new value in
 * memory. The subdomain and full domain share one stored key, so both getters return whichever
 * value was saved last.
 */
package mb.android.kits.ministryid.network

import android.content.Context
import mb.android.kits.ministryid.MinistryIdApplication

object HttpUtility {

    private const val KEY_SCCRM_CHURCH_LOGO_URL = "KEY_SCCRM_CHURCH_LOGO_URL"
    private const val KEY_SCCRM_CHURCH_NAME = "KEY_SCCRM_CHURCH_NAME"
    private const val KEY_SCCRM_FULLDOMAIN = "KEY_SCCRM_SUBDOMAIN"
    private const val KEY_SCCRM_SUBDOMAIN = "KEY_SCCRM_SUBDOMAIN"
    private const val KEY_SCCRM_WHITELABEL_NAME = "KEY_SCCRM_WHITELABEL_NAME"
    /**
     * A separate file from the one MinistryIdToken uses, so clearing one leaves the other intact.
     */
    private const val PREFS_FILENAME_MINISTRYID_HTTP = "com.android.kits.library.http"

    fun saveSCCRMSubdomain(subdomain: String) {
        MinistryIdApplication.application.getSharedPreferences(PREFS_FILENAME_MINISTRYID_HTTP, Context.MODE_PRIVATE).edit().putString(KEY_SCCRM_SUBDOMAIN, subdomain).apply()
    }

    /**
     * A key never saved yields the empty string, the default passed to getString; the elvis covers
     * only a null from the platform call.
     */
    fun getSCCRMSubdomain() = MinistryIdApplication.application.getSharedPreferences(PREFS_FILENAME_MINISTRYID_HTTP, Context.MODE_PRIVATE).getString(KEY_SCCRM_SUBDOMAIN, "") ?: ""


    // The full domain is kept under the same preference key as the subdomain
    fun saveSCCRMFullDomain(fullDomain: String) {
        // Writing here replaces any subdomain saved earlier, and a later saveSCCRMSubdomain
        // replaces this value in turn.
        MinistryIdApplication.application.getSharedPreferences(PREFS_FILENAME_MINISTRYID_HTTP, Context.MODE_PRIVATE).edit().putString(KEY_SCCRM_SUBDOMAIN, fullDomain).apply()
    }

    fun getSCCRMFullDomain() = MinistryIdApplication.application
        .getSharedPreferences(PREFS_FILENAME_MINISTRYID_HTTP, Context.MODE_PRIVATE)
        .getString(KEY_SCCRM_SUBDOMAIN, "") ?: ""

    fun saveSCCRMWhiteLabelName(whiteLabelName: String) {
        MinistryIdApplication.application
            .getSharedPreferences(PREFS_FILENAME_MINISTRYID_HTTP, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_SCCRM_WHITELABEL_NAME, whiteLabelName)
            .apply()
    }

    /**
     * When nothing was saved this returns the empty string, not the fallback name, since getString
     * returns its default for a missing key.
     */
    fun getSCCRMWhiteLabelName() = MinistryIdApplication.application
        .getSharedPreferences(PREFS_FILENAME_MINISTRYID_HTTP, Context.MODE_PRIVATE)
        .getString(KEY_SCCRM_WHITELABEL_NAME, "") ?: "SimpleChurch"

    fun saveSCCRMChurchName(churchName: String) {
        MinistryIdApplication.application
            .getSharedPreferences(PREFS_FILENAME_MINISTRYID_HTTP, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_SCCRM_CHURCH_NAME, churchName)
            .apply()
    }

    /**
     * As with the white-label name, an unsaved church name reads back as the empty string.
     */
    fun getSCCRMChurchName() = MinistryIdApplication.application
        .getSharedPreferences(PREFS_FILENAME_MINISTRYID_HTTP, Context.MODE_PRIVATE)
        .getString(KEY_SCCRM_CHURCH_NAME, "") ?: "your church"


    fun saveSCCRMChurchLogoUrl(churchLogoUrl: String) {
        MinistryIdApplication.application.getSharedPreferences(PREFS_FILENAME_MINISTRYID_HTTP, Context.MODE_PRIVATE).edit().putString(KEY_SCCRM_CHURCH_LOGO_URL, churchLogoUrl).apply()
    }

    fun getSCCRMChurchLogoUrl() = MinistryIdApplication.application.getSharedPreferences(PREFS_FILENAME_MINISTRYID_HTTP, Context.MODE_PRIVATE).getString(KEY_SCCRM_CHURCH_LOGO_URL, "") ?: ""
}
