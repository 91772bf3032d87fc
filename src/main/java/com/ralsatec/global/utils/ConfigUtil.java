/*
 * Reads and writes int and string values in one private SharedPreferences file. Writes use apply,
 * so they are at once visible to later reads while the disk write finishes in the background.
 */
package com.ralsatec.global.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's saved settings.
 */
public final class ConfigUtil {
    private static final String PREFS = "hg_sdk_config";

    private ConfigUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * As with SharedPreferences, reading as int a key stored as a string throws
     * ClassCastException.
     */
    public static int readConfigFromSharedPreferences(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static String readConfigFromSharedPreferences(Context context, String key) {
        // A missing string reads as "".
        return prefs(context).getString(key, "");
    }

    public static void writeConfig2SharedPreferences(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void writeConfig2SharedPreferences(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
