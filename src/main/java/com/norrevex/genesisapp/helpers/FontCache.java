package com.norrevex.genesisapp.helpers;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Typefaces loaded from the app's assets (fonts/&lt;name&gt;), each read once and kept.
 */
public class FontCache {

    private static final HashMap<String, Typeface> fontCache = new HashMap<>();

    /**
     * Returns null when the font cannot be loaded.
     */
    public static Typeface get(String name, Context context) {
        Typeface typeface = fontCache.get(name);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + name);
            } catch (Exception e) {
                // A failed load is not cached, so each later call tries the asset again and gets
                // null again.
                return null;
            }
            fontCache.put(name, typeface);
        }
        return typeface;
    }
}
