/*
 * Formats login-flow analytics events as single log lines under one tag: events at debug level,
 * errors at error level with the throwable's text.
 */
package com.ralsatec.global.analyze;

import android.content.Context;

import com.ralsatec.global.utils.Logger;

/**
 * Analytics events of the login flow, written as debug lines.
 */
public final class AnalyticsLogger {
    private static final String TAG = "hgsdk.analytics";

    private AnalyticsLogger() {
    }

    /**
     * @param keyValues key, value, key, value, ...
     */
    public static void logEvent(Context context, String prefix, String name, Object... keyValues) {
        StringBuilder line = new StringBuilder(prefix).append(name);
        // Pairs are appended as " key=value", and an odd trailing key is dropped. For example,
        // prefix "a_", name "login" and args ("type", 1, "x") give "a_login type=1".
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            line.append(' ').append(keyValues[i]).append('=').append(keyValues[i + 1]);
        }
        Logger.d(TAG, line.toString());
    }

    public static void logError(Context context, String prefix, String name, Throwable error) {
        Logger.e(TAG, prefix + name + " " + error);
    }
}
