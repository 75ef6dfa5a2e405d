/*
 * Forwards log lines to a shared Crashlytics instance held in a public static field, and drops
 * them when that field or its core is null. Both logging methods check validCrashlyticsSession
 * first, so logging before crash is assigned does nothing instead of throwing.
 */
package com.norrevex.fmskit.utils;

import com.crashlytics.android.Crashlytics;

public class CrashlyticsLocal
{
    public static Crashlytics crash;

    public static void logWithTag(int priority, String tag, String message)
    {
        if( validCrashlyticsSession() )
        {
            crash.core.log(priority, tag, message);
        }
    }

    public static void logScreen(String screen)
    {
        if( validCrashlyticsSession() )
        {
            crash.core.log(screen);
        }
    }

    public static boolean validCrashlyticsSession()
    {
        boolean valid = false;

        if( crash != null )
        {
            if( crash.core != null )
            {
                valid = true;
            }
        }

        return valid;
    }
}
