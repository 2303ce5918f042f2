/*
 * A null reference and a zero-length sequence both count as empty. A string of spaces is not
 * empty.
 */
package com.mivirex.toolkit.utils;

/**
 * Null-safe emptiness checks for strings.
 */
public final class TextUtils {

    private TextUtils() {
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }
}
