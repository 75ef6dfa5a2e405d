/*
 * Stores two optional identifiers as one JSON string in a private shared-preferences file, using
 * Moshi with the Kotlin reflection adapter to convert in both directions. The companion object
 * implements the save, load and delete contract, so callers use UserAnalytics.save(...),
 * UserAnalytics.load() and UserAnalytics.delete() without an instance. load returns an instance
 * with both ids null when nothing usable is stored.
 */
package mb.android.kits.analytics.types

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import mb.android.kits.analytics.MbAnalyticsApplication
import mb.android.kits.analytics.sharedprefs.SharedPreferenceBackedClass
import mb.android.kits.analytics.sharedprefs.SharedPrefsHelper

data class UserAnalytics(
    val ministryId: String? = null,
    val userId: String? = null,
) {
    companion object : SharedPreferenceBackedClass<UserAnalytics> {
        private const val SHARED_PREFERENCE_FILE = "mb.mb.android.kits.analytics.kit.useranalytics"
        private const val SHARED_PREFERENCE_KEY = "USER_ANALYTICS"
        override fun save(toSave: UserAnalytics) {
            val userAnalyticsJson =
                Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                    .adapter(UserAnalytics::class.java)
                    .toJson(toSave)
            MbAnalyticsApplication.getApplication()
                .getSharedPreferences(SHARED_PREFERENCE_FILE, Context.MODE_PRIVATE)
                .edit()
                .putString(SHARED_PREFERENCE_KEY, userAnalyticsJson)
                .commit()
        }

        override fun load(): UserAnalytics {
            // An empty string from the helper counts as no saved value, and parsing is skipped.
            val existingUserAnalytics = if (SharedPrefsHelper
                    .getFromSharedPrefs(
                        SHARED_PREFERENCE_FILE,
                        SHARED_PREFERENCE_KEY
                    ).isNotEmpty()
            ) {
                Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                    .adapter(UserAnalytics::class.java)
                    .fromJson(
                        SharedPrefsHelper
                            .getFromSharedPrefs(SHARED_PREFERENCE_FILE, SHARED_PREFERENCE_KEY)
                    )
            } else null
            // fromJson can return null, for example when the stored text is the JSON literal null,
            // so the default is used then too.
            return existingUserAnalytics ?: UserAnalytics()
        }

        override fun delete() {
            SharedPrefsHelper.deleteFromSharedPrefs(SHARED_PREFERENCE_FILE)
        }

    }
}
