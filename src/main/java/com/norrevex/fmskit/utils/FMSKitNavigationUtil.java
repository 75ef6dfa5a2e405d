package com.norrevex.fmskit.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers that the user was sent to sign in from the kit's screens, so the screen they return to
 * can rebuild for the signed-in user.
 */
public class FMSKitNavigationUtil {

    private static final String PREF_NAVIGATION = "com.norrevex.fmskit.navigation";
    private static final String KEY_NAVIGATED_TO_SIGN_IN = "NAVIGATED_TO_SIGN_IN";

    public static void setNavigatedToSignIn(Context context) {
        // apply() writes to disk later but updates the in-memory values at once, so an
        // isNavigateToSignIn call right after already sees true.
        preferences(context).edit().putBoolean(KEY_NAVIGATED_TO_SIGN_IN, true).apply();
    }

    /**
     * False when sign-in was never reached or the mark was cleared.
     */
    public static boolean isNavigateToSignIn(Context context) {
        return preferences(context).getBoolean(KEY_NAVIGATED_TO_SIGN_IN, false);
    }

    public static void clearNavigated(Context context) {
        // Writes false rather than removing the key; isNavigateToSignIn reads both the same way.
        preferences(context).edit().putBoolean(KEY_NAVIGATED_TO_SIGN_IN, false).apply();
    }

    private static SharedPreferences preferences(Context context) {
        // All three methods use this one private preferences file, so the mark outlives the
        // process until clearNavigated resets it.
        return context.getSharedPreferences(PREF_NAVIGATION, Context.MODE_PRIVATE);
    }
}
