package com.norrevex.genesisapp.utils

import android.content.Context
import android.content.SharedPreferences
import com.norrevex.genesisapp.GenesisAppApplication

/**
 * Remembers that a person's details were opened from the directory, so the people tabs come back
 * on the directory tab.
 */
object PeopleNavigationUtil {

    private const val PREF_PEOPLE_NAVIGATION = "com.norrevex.genesisapp.peoplenavigation"
    private const val KEY_LOADED_FROM_DIRECTORY_DETAILS = "LOADED_FROM_DIRECTORY_DETAILS"

    /**
     * Uses the application context, so callers need no Context of their own.
     */
    private fun preferences(): SharedPreferences =
        GenesisAppApplication.getInstance().applicationContext.getSharedPreferences(PREF_PEOPLE_NAVIGATION, Context.MODE_PRIVATE)

    fun setLoadFromDirectoryDetails(loadedFromDirectoryDetails: Boolean) {
        // apply() writes to disk in the background, but a read right after already sees the new
        // value.
        preferences().edit().putBoolean(KEY_LOADED_FROM_DIRECTORY_DETAILS, loadedFromDirectoryDetails).apply()
    }

    fun clearLoadFromDirectoryDetails() {
        setLoadFromDirectoryDetails(false)
    }

    /**
     * Defaults to false when the flag was never set.
     */
    fun isLoadedFromDirectoryDetails(): Boolean = preferences().getBoolean(KEY_LOADED_FROM_DIRECTORY_DETAILS, false)
}
