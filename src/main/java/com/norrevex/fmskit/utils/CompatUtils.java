/*
 * Parses HTML into styled text. On API 24 and later it passes the mode flag; older versions use
 * the one-argument Html.fromHtml and the mode is ignored.
 */
package com.norrevex.fmskit.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public class CompatUtils {
    public static Spanned fromHtml(String html) {
        return fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static Spanned fromHtml(String html, int htmlMode) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            return Html.fromHtml(html, htmlMode);
        } else {
            return Html.fromHtml(html);
        }
    }
}
