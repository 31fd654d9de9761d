/*
 * Reports whether a character sequence is null or has zero length.
 */
package com.zalnovel.framework.internal;

public class CharSequenceUtils {
    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
