/*
 * Null-tolerant emptiness checks: a string counts as empty only when it is null or has length
 * zero, so " " counts as non-empty.
 */
package com.norrevex.genesisapp.helpers;

public class TextUtils {

    public static boolean notNullOrEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    public static boolean isNullOrEmpty(String text) {
        return !notNullOrEmpty(text);
    }
}
