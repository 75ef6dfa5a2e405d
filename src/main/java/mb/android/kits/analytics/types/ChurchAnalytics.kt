/*
 * Holds an organization id and an optional white label, persisted as JSON under one key in its own
 * shared-preference file. The companion object does the persistence through SharedPrefsHelper.
 */
package mb.android.kits.analytics.types

import mb.android.kits.analytics.sharedprefs.SharedPreferenceBackedClass
import mb.android.kits.analytics.sharedprefs.SharedPrefsHelper

internal data class ChurchAnalytics(
    val orgId: String,
    val whiteLabel: String? = null
) {
    companion object : SharedPreferenceBackedClass<ChurchAnalytics> {
        private const val SHARED_PREFERENCE_FILE = "mb.mb.android.kits.analytics.kit.churchanalytics"
        private const val SHARED_PREFERENCE_KEY = "CHURCH_ANALYTICS"

        override fun save(toSave: ChurchAnalytics) {
            SharedPrefsHelper.saveToSharedPrefs(SHARED_PREFERENCE_FILE, SHARED_PREFERENCE_KEY, toSave)
        }

        /**
         * When nothing is stored, this gives an instance with an empty orgId and a null whiteLabel
         * rather than null.
         */
        override fun load(): ChurchAnalytics {
            return SharedPrefsHelper.loadFromSharedPrefsOrNull(SHARED_PREFERENCE_FILE, SHARED_PREFERENCE_KEY)
                ?: ChurchAnalytics(orgId = "")

        }

        /**
         * Clears the whole church analytics file.
         */
        override fun delete() {
            SharedPrefsHelper.deleteFromSharedPrefs(SHARED_PREFERENCE_FILE)
        }
    }
}
