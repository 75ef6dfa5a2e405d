/*
 * Stores objects as JSON in one private preferences file, keyed by the canonical name of each
 * object's class, so the file holds at most one saved value per class. Objects are serialized with
 * Moshi's reflection-based Kotlin adapter and written either asynchronously with apply or
 * synchronously with commit. Reading takes any instance of the wanted class as the type key.
 * Clearing writes an empty string, which the reader treats like a missing key.
 */
package mb.android.kits.sccrm.utils

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import mb.android.kits.sccrm.SimpleChurchApplication

private const val SHARED_PREFERENCE_FILE_ENTITIES = "mb.android.kits.sccrm.entities"

class SharedPreferencesUtil {
    companion object {

        /**
         * Created on the first call to getSharedPreferences and reused by every later call.
         */
        private var sharedPreferences: SharedPreferences? = null
        fun getSharedPreferences(): SharedPreferences {
            if (sharedPreferences == null){
                sharedPreferences = SimpleChurchApplication.context.getSharedPreferences(
                    SHARED_PREFERENCE_FILE_ENTITIES,
                    Context.MODE_PRIVATE
                )
            }
            return sharedPreferences!!
        }

        fun <T : Any> toJsonFromObject(instanceOfClass: T): String {
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val adapter: JsonAdapter<T> = moshi.adapter(instanceOfClass.javaClass)
            return adapter.toJson(instanceOfClass)
        }

        fun <T : Any> saveToSharedPreferences(instanceOfClass: T) {
            val jsonString = toJsonFromObject(instanceOfClass)
            val editor = getSharedPreferences().edit()
            // Saving another instance of the same class overwrites the earlier value under this
            // key.
            editor.putString(instanceOfClass::class.java.canonicalName, jsonString)
            editor.apply()
        }

        fun <T: Any> saveToSharedPreferencesCommit(instanceOfClass: T) {
            val jsonString = toJsonFromObject(instanceOfClass)
            val editor = getSharedPreferences().edit()
            editor.putString(instanceOfClass::class.java.canonicalName, jsonString)
            // commit writes to storage before returning, unlike apply in saveToSharedPreferences.
            editor.commit()
        }

        fun <T: Any> clearFromSharedPreferences(instanceOfClass: T) {
            val editor = getSharedPreferences().edit()
            editor.putString(instanceOfClass::class.java.canonicalName, "")
            editor.apply()
        }

        /**
         * instanceOfClass only supplies the class for the key and the adapter; its field values
         * are ignored.
         */
        fun <T: Any> getFromSharedPreferences(
            prefs: SharedPreferences,
            instanceOfClass: T
        ): T? {
            val result = prefs.getString(instanceOfClass::class.java.canonicalName, "")
            // Both a missing key and a value cleared to an empty string return null without
            // parsing.
            return if (!result.isNullOrEmpty()) {
                val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                val adapter: JsonAdapter<T> = moshi.adapter(instanceOfClass.javaClass)
                adapter.fromJson(result)
            } else {
                null
            }
        }
    }
}
