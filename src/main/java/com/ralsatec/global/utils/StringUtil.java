/*
 * Blank test: null and whitespace-only strings both count as empty.
 */
package com.ralsatec.global.utils;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
