/*
 * Logging front end: d and i write to Logcat with fixed tags, the log and logException helpers
 * forward to Crashlytics only when Fabric is initialized, and the failure helpers print framed
 * debug entries. If Fabric has not started, Crashlytics calls are skipped and those messages are
 * lost.
 */
package com.norrevex.fmskit.utils;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import javax.annotation.Nullable;

import okhttp3.Call;

// TODO: When deploying to production, never log any sensitive or PII data
public class Logging {
    private static final String TAG = "Logging";

    private static final String SAVE_STATE_EVENT_TAG = "SAVE_STATE_EVENT_TAG";
    private static final String SCREEN_LOGGING_TAG = "SCREEN_LOGGING_TAG";

    public static void d(String logMessage) {
        Log.d("GENESIS_APP_DEBUG", logMessage);
    }

    public static void i(String logMessage) {
        Log.i("GENESIS_APP_INFO", logMessage);
    }

    public static void log(final int priority, final String tag, final String message) {
        // This guard lets the method be called before or without Fabric setup without reaching
        // Crashlytics.
        if (Fabric.isInitialized()) {
            Crashlytics.log(priority, tag, message);
        }

    }

    public static void logException(@Nullable final Exception exception) {
        if (Fabric.isInitialized()) {
            Crashlytics.logException(exception);
        }
    }

    public static void logRequestFailure(@Nullable Call call, @Nullable Exception e) {
        final String TAG = "FAIL";

        // The separator lines frame each failure so its entries stand out among other FAIL-tagged
        // output.
        Log.d(TAG, "----------------");
        if (call != null) {
            Log.d(TAG, call.toString());
        }
        if (e != null) {
            // String.valueOf turns a null message into the text "null" instead of passing null to
            // Log.d.
            Log.d(TAG, String.valueOf(e.getMessage()));
        }
        Log.d(TAG, "----------------");
    }

    public static void logResponseFailure(@Nullable String response, @Nullable Exception e) {
        final String TAG = "FAIL";

        Log.d(TAG, "----------------");

        if (e != null) {
            Log.d(TAG, String.valueOf(e.getMessage()));
        }

        Log.d(TAG, "----------------");
    }

    public static void log(final String message) {
        if (Fabric.isInitialized()) {
            Crashlytics.log(message);
        }
    }

    public static void logSaveStateEvent(final String message) {
        // Both tagged helpers pass priority 0 and depend on the same Fabric check.
        log(0, SAVE_STATE_EVENT_TAG, message);
    }

    public static void logScreen(final String message) {
        log(0, SCREEN_LOGGING_TAG, message);
    }
}
