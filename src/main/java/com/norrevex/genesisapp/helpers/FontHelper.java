package com.norrevex.genesisapp.helpers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.norrevex.genesisapp.R;

/**
 * Provides methods for setting custom fonts on {@link TextView} based subclasses.
 */
public class FontHelper {
    /**
     * Sets custom font attributes on specified {@link TextView}.
     *
     * @param textview The textview to set the custom font on.
     * @param context  The textview's current context.
     * @param attrs    Attribute set containing the text view's attributes.
     */
    public static void setCustomFont(TextView textview, Context context, AttributeSet attrs) {
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GenesisCustomFontTextView);
        // The first styleable attribute selects the font weight, and it defaults to 0, which is
        // Regular.
        String fontName = getFontName(array.getInt(0, 0));
        setCustomFont(textview, fontName, context);
        // The array is recycled after use so that it goes back to the pool.
        array.recycle();
    }

    /**
     * Applies the named font from {@link FontCache} to the textview, if the font can be loaded.
     */
    static void setCustomFont(TextView textview, String font, Context context) {
        // An empty or null font name leaves the current typeface unchanged.
        if (KitUtils.isNullOrEmpty(font))
            return;

        Typeface tf = FontCache.get(font, context);
        // A font that cannot be loaded is skipped silently, and the default typeface is kept.
        if (tf != null)
            textview.setTypeface(tf);
    }

    private static String getFontName(int index) {
        String fontName;
        switch (index) {
            case 0:
                fontName = "Montserrat-Regular.ttf";
                break;

            case 1:
                fontName = "Montserrat-Light.ttf";
                break;

            case 2:
                fontName = "Montserrat-Medium.ttf";
                break;
            // Any index above 2 falls back to SemiBold, and so does a negative index.
            default:
                fontName = "Montserrat-SemiBold.ttf";
        }
        return fontName;
    }

}
