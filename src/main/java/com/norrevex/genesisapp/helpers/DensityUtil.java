package com.norrevex.genesisapp.helpers;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts dp values to pixels for the context's display.
 */
public class DensityUtil {

    public static int dpToPixels(Context context, float dp) {
        // Rounds to the nearest pixel: 3dp at density 1.5 is 4.5, so 5.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
