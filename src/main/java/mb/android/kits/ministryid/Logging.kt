package mb.android.kits.ministryid

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * These are error helpers that always log to Logcat and also report to Crashlytics when that class
 * is present.
 */
object Logging {

    const val tag = "library"

    fun logError(message: String? = null, error: Throwable) {
        // First log message and error locally.
        Log.e(tag, message ?: "logging error", error)

        // Attempt to log error to Firebase. If not available only log locally.
        try {
            // Checking the class first means a missing Crashlytics dependency raises
            // ClassNotFoundException, which the catch below handles, rather than a failure when
            // FirebaseCrashlytics is used.
            Class.forName("com.google.firebase.crashlytics.FirebaseCrashlytics")
            FirebaseCrashlytics.getInstance().recordException(error)
        } catch (e: Exception) {
            // This catches Exception only, so a NoClassDefFoundError, which is an Error, would
            // still propagate.
            Log.d(tag, "firebase is not available to log the error.", error)
        }
    }

}
