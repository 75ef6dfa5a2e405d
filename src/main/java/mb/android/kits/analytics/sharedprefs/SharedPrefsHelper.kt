/*
 * Stores values as JSON strings in private shared-preference files of the application returned by
 * MbAnalyticsApplication.getApplication(). Saving serializes with a Moshi adapter and writes one
 * key, loading reads that key back and parses it, and deleting clears the whole file. Each generic
 * method builds a fresh Moshi instance with KotlinJsonAdapterFactory, and the reified type
 * parameter is what lets T::class.java pick the adapter.
 */
package mb.android.kits.analytics.sharedprefs

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import mb.android.kits.analytics.MbAnalyticsApplication

/**
 * Internal helper class responsible for saving and retrieving data to/from shared preferences
 */
internal object SharedPrefsHelper {

    /**
     * Uses commit(), so the write finishes on the calling thread before this returns.
     */
    inline fun <reified T : Any> saveToSharedPrefs(fileName: String, keyName: String, toSave: T) {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val jsonAdapter = moshi.adapter(T::class.java)
        val jsonStr = jsonAdapter.toJson(toSave)
        MbAnalyticsApplication.getApplication().getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(keyName, jsonStr).commit()
    }


    inline fun <reified T : Any> loadFromSharedPrefsOrNull(fileName: String, keyName: String): T? {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val jsonAdapter = moshi.adapter(T::class.java)
        // A missing key and a stored empty string both read as "" and give null; otherwise the
        // string is read again and parsed, and fromJson may itself return null.
        return if (getFromSharedPrefs(fileName, keyName).isNotEmpty()) jsonAdapter.fromJson(getFromSharedPrefs(fileName, keyName)) else null

    }

    /**
     * Clears every key in the file, not one key, and apply() queues the write asynchronously.
     */
    fun deleteFromSharedPrefs(fileName: String) {
        MbAnalyticsApplication.getApplication().getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().clear().apply()
    }

    /**
     * Falls back to "" so callers never see null.
     */
    fun getFromSharedPrefs(fileName: String, keyName: String): String =
        MbAnalyticsApplication.getApplication().getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(keyName, "") ?: ""

    inline fun <reified T : Any> getJsonAdapter(): JsonAdapter<T> {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        return moshi.adapter(T::class.java)
    }
}
