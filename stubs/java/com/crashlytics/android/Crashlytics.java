// Stand-in for Fabric Crashlytics' Crashlytics kit (com.crashlytics.android, not served by any registry).
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

/**
 * The static calls go to the kit's CrashlyticsCore, which writes to Logcat (no crash reports are sent).
 */
public class Crashlytics {

    private static final Crashlytics INSTANCE = new Crashlytics();

    public final CrashlyticsCore core = new CrashlyticsCore();

    private Crashlytics() {
    }

    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "non-fatal exception", throwable);
    }

    public static void log(int priority, String tag, String message) {
        INSTANCE.core.log(priority, tag, message);
    }

    public static void log(String message) {
        INSTANCE.core.log(message);
    }
}
