package com.norrevex.fmskit.utils;

import android.content.Context;
import android.webkit.MimeTypeMap;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Helpers for the HTML the forms show in web views and for the files they offer.
 */
public class HtmlUtils {

    /**
     * (?is) makes the match case-insensitive and lets dot match newlines, so <SCRIPT> and
     * multi-line blocks are caught. The lazy .*? ends each match at the first closing tag.
     */
    private static final Pattern SCRIPT_TAGS = Pattern.compile("(?is)<script[^>]*>.*?</script>|<script[^>]*/>");

    /**
     * The content without script blocks; null gives an empty string.
     */
    public static String sanitizeHtmlTags(String html) {
        if (html == null) {
            return "";
        }
        return SCRIPT_TAGS.matcher(html).replaceAll("");
    }

    /**
     * Device pixels to CSS pixels: a web view lays out CSS pixels at the screen density.
     */
    public static float dpToHtmlPx(Context context, float pixels) {
        // At density 2.0, 300 device pixels give 150 CSS pixels.
        return pixels / context.getResources().getDisplayMetrics().density;
    }

    /**
     * The MIME type for the file name's extension, or null when it has none or it is unknown.
     */
    public static String getMimeType(String fileName) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(fileName);
        if (extension == null || extension.isEmpty()) {
            return null;
        }
        // Lowercased so "PDF" and "pdf" give the same type.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
    }
}
