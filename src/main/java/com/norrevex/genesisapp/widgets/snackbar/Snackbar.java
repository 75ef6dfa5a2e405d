package com.norrevex.genesisapp.widgets.snackbar;

import android.content.Context;

/**
 * Sizes for the views laid out around the app's bottom bars.
 */
public class Snackbar {

    public static float pxFromDp(Context context, float dp) {
        // dp times the screen density; e.g. 16 dp at density 2.0 gives 32 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
