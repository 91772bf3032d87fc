/*
 * Thin wrapper over android.util.Log; the one-argument forms log under the tag "hgsdk".
 */
package com.ralsatec.global.utils;

import android.util.Log;

public final class Logger {
    private static final String TAG = "hgsdk";

    private Logger() {
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
