/*
 * Logs a screen name under the tag TRACKING-GA, but only if, a short time after the call, the
 * fragment has its user-visible hint set, is resumed, and has a view that is at least partly on
 * screen.
 */
package com.norrevex.fmskit.utils;

import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

public class AnalyticsUtils {

    public AnalyticsUtils() {
    }

    public static void trackScreenView(final Fragment currentScreen, final String screenName) {
        // new Handler() uses the calling thread's Looper, so this must run on a thread that has
        // one; visibility is checked 150 ms later, not at call time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isVisibleAndShouldBeLogged(currentScreen)) {
                    Log.d("TRACKING-GA", screenName);
                    currentScreen.getActivity();

                }
            }
        }, 150);
    }

    private static boolean isVisibleAndShouldBeLogged(Fragment fragment) {

        return fragment.getUserVisibleHint() && fragment.isResumed() && isFragmentCurrentlyVisible(fragment);

    }

    private static boolean isFragmentCurrentlyVisible(Fragment fragment) {
        View view = fragment.getView();
        return view != null && view.getGlobalVisibleRect(new Rect());
    }
}
