/*
 * Sends app diagnostics to Firebase Crashlytics: text messages become breadcrumb logs attached to
 * later crash reports, and throwables are recorded as non-fatal exceptions. The tagged log and its
 * screen and save-state wrappers pass on only the message. log(UserSession) writes the
 * organization, reseller, username and pid one entry at a time.
 */
package com.norrevex.genesisapp.helpers;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norrevex.genesisapp.services.UserSession;

import javax.annotation.Nullable;

import okhttp3.Call;

public class Logging {
    private static final String KEY_ORG_NAME = "org name";
    private static final String KEY_RESELLER = "reseller";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_PID = "pid";

    public static final String KEY_ORG_ID = "KEY_ORG_ID";
    public static final String KEY_PROJ_ID = "KEY_PROJ_ID";

    private static final String SCREEN_LOGGING_TAG = "SCREEN_LOGGING_TAG";
    private static final String SAVE_STATE_EVENT_TAG = "SAVE_STATE_EVENT_TAG";

    /**
     * Only msg reaches Crashlytics, since level and tag are dropped, so entries with different
     * tags differ only by their text.
     */
    public static void log(int level, String tag, String msg) {
        FirebaseCrashlytics.getInstance().log(msg);
    }

    public static void logException(@Nullable Throwable t) {
        FirebaseCrashlytics.getInstance().recordException(t);
    }

    public static void logRequestFailure(@Nullable Call request, @Nullable Exception exception) {
    }

    public static void logResponseFailure(@Nullable String message, @Nullable Exception exception) {
    }

    public static void log(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public static void logSaveStateEvent(String message) {
        log(0, SAVE_STATE_EVENT_TAG, message);
    }

    public static void logScreen(String message) {
        log(0, SCREEN_LOGGING_TAG, message);
    }

    public static void d(String msg) {
    }

    public static void i(String msg) {
    }

    /**
     * Each field is read in its own try block, so a null organization or user spoils only the
     * entries that need it, and a fixed fallback message is logged in their place. For example, a
     * session with no user still logs its org name, reseller id and username.
     */
    public static void log(UserSession session) throws Exception {
        try {
            log(0, KEY_ORG_NAME, session.organization.churchname);
        } catch (Exception e) {
            log(0, KEY_ORG_NAME, "could not log org name");
        }
        try {
            log(0, KEY_RESELLER, Integer.toString(session.resellerID));
        } catch (Exception e) {
            log(0, KEY_RESELLER, "could not log reseller id");
        }
        try {
            log(0, KEY_USERNAME, session.username);
        } catch (Exception e) {
            log(0, KEY_USERNAME, "could not log username");
        }
        try {
            log(0, KEY_PID, Long.toString(session.user.pid));
        } catch (Exception e) {
            log(0, KEY_PID, "could not log pid");
        }
    }
}
