// Stand-in for Fabric Crashlytics' CrashlyticsCore (com.crashlytics.android, not served by any registry).
package com.crashlytics.android.core;

import android.util.Log;

/**
 * Breadcrumb log lines go to Logcat; a priority outside Log.VERBOSE..Log.ASSERT is logged as Log.DEBUG.
 */
public class CrashlyticsCore {

    public void log(int priority, String tag, String message) {
        int logPriority = priority < Log.VERBOSE || priority > Log.ASSERT ? Log.DEBUG : priority;
        Log.println(logPriority, tag, String.valueOf(message));
    }

    public void log(String message) {
        log(Log.DEBUG, "CrashlyticsCore", message);
    }
}
