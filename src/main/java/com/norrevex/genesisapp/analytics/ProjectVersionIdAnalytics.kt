/*
 * Persists one project version id as Moshi JSON under a single key of a private SharedPreferences
 * file. AnalyticsEvent reads it through load() on every event, and NorreVexAnalytics compares
 * against it and writes it through save().
 */
package com.norrevex.genesisapp.analytics

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import mb.android.kits.analytics.MbAnalyticsApplication
import mb.android.kits.analytics.sharedprefs.SharedPreferenceBackedClass
import mb.android.kits.analytics.sharedprefs.SharedPrefsHelper

data class ProjectVersionIdAnalytics(val projectVersionId: String) {
    companion object : SharedPreferenceBackedClass<ProjectVersionIdAnalytics> {
        private const val SHARED_PREFERENCE_FILE = "mb.mb.android.kits.analytics.kit.projectanalytics"
        private const val SHARED_PREFERENCE_KEY = "PROJECT_ANALYTICS"

        override fun load(): ProjectVersionIdAnalytics {
            // A new Moshi instance with the reflection-based Kotlin adapter is built on each call;
            // the data class relies on that factory to map its constructor parameter.
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val adapter = moshi.adapter(ProjectVersionIdAnalytics::class.java)
            // An empty stored string and JSON that parses to null both fall through to
            // ProjectVersionIdAnalytics(""), so load never returns null.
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
            } ?: ProjectVersionIdAnalytics("")
        }

        override fun save(toSave: ProjectVersionIdAnalytics) {
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val adapter = moshi.adapter(ProjectVersionIdAnalytics::class.java)
            val json = adapter.toJson(toSave)

            // commit() writes synchronously on the calling thread, and its success result is
            // discarded.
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
    }
}
