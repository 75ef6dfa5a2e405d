package com.norrevex.genesisapp.features

import android.content.Context

/**
 * Keeps the feature flags received from MinistryOne in shared preferences, so they hold across
 * launches until the next response replaces them.
 */
class MinistryOneFeatureFlagProvider(context: Context) {

    private val preferences = context.getSharedPreferences(SHARED_PREFERENCE_FILE, Context.MODE_PRIVATE)

    fun isFeatureEnabled(feature: FeatureFlag): Boolean {
        // A flag never stored falls back to the enum's default.
        return preferences.getBoolean(feature.key, feature.defaultValue)
    }

    fun setFeatureEnabled(feature: FeatureFlag, enabled: Boolean) {
        // apply() writes to disk in the background; a read right after already sees the new value.
        preferences.edit().putBoolean(feature.key, enabled).apply()
    }

    companion object {
        private const val SHARED_PREFERENCE_FILE = "com.norrevex.ministryone.featureflags"
    }
}
