/*
 * Stores the set of org ids already seen as Moshi JSON in a private SharedPreferences file, so the
 * set survives restarts. addOrg is the entry point that NorreVexAnalytics.saveChurchAnalytics
 * uses: it loads the set, adds the id and saves only when the id was new.
 */
package com.norrevex.genesisapp.analytics

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import mb.android.kits.analytics.MbAnalyticsApplication
import mb.android.kits.analytics.sharedprefs.SharedPreferenceBackedClass
import mb.android.kits.analytics.sharedprefs.SharedPrefsHelper

/**
 * Serialized as a JSON object whose set field is an array of ids.
 */
data class TrackedOrgIds(val set: MutableSet<String>) {
    companion object : SharedPreferenceBackedClass<TrackedOrgIds> {
        private const val SHARED_PREFERENCE_FILE = "mb.mb.android.kits.analytics.kit.orgids"
        private const val SHARED_PREFERENCE_KEY = "ORG_IDS"

        override fun load(): TrackedOrgIds {
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val adapter = moshi.adapter(TrackedOrgIds::class.java)
            // Missing data, or data that parses to null, yields an empty set, so the first addOrg
            // starts from nothing.
            return if (SharedPrefsHelper.getFromSharedPrefs(SHARED_PREFERENCE_FILE, SHARED_PREFERENCE_KEY)
                    .isNotEmpty()
            ) {
                adapter.fromJson(
                    SharedPrefsHelper.getFromSharedPrefs(
                        SHARED_PREFERENCE_FILE,
                        SHARED_PREFERENCE_KEY
                    )
                )
            } else {
                null
            } ?: TrackedOrgIds(mutableSetOf())
        }

        override fun save(toSave: TrackedOrgIds) {
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val adapter = moshi.adapter(TrackedOrgIds::class.java)
            val json = adapter.toJson(toSave)

            MbAnalyticsApplication.getApplication().getSharedPreferences(
                SHARED_PREFERENCE_FILE,
                Context.MODE_PRIVATE
            )
                .edit()
                .putString(SHARED_PREFERENCE_KEY, json)
                .commit()
        }

        override fun delete() {
            SharedPrefsHelper.deleteFromSharedPrefs(SHARED_PREFERENCE_FILE)
        }

        fun addOrg(orgId: String?): Boolean {
            if (orgId != null) {
                val orgIds = load()
                // MutableSet.add returns false for a duplicate, which skips the write. For
                // example, with ["a"] stored, addOrg("b") saves ["a","b"] and returns true, while
                // addOrg("a") returns false.
                if (orgIds.set.add(orgId)) {
                    save(orgIds)
                    return true
                }
            }
            return false
        }
    }
}
