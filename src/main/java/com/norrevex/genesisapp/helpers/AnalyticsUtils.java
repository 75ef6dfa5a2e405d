package com.norrevex.genesisapp.helpers;

import androidx.fragment.app.Fragment;

public class AnalyticsUtils {
    /**
     * Logs a screen view under the given name.
     *
     * @param screenName Name under which the screen view is logged
     */
    public static void trackScreenView(final Fragment currentScreen, final String screenName) {
        // Only the name is logged; the fragment argument is accepted but not used, so callers may
        // pass any screen.
        Logging.logScreen(screenName);
    }
}
