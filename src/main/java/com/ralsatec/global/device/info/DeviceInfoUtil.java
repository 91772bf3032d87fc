/*
 * Gathers device fields for bury points from system settings, telephony, resources and build
 * constants. getAndroidId and getImsi turn a missing value into an empty string rather than null.
 * getDeviceId prefers the Android id. Without one, it keeps a random UUID in the settings so that
 * repeated calls return the same id.
 */
package com.ralsatec.global.device.info;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.ralsatec.global.utils.ConfigUtil;
import com.ralsatec.global.utils.StringUtil;

import java.util.Locale;
import java.util.UUID;

/**
 * The device fields sent with bury points.
 */
public final class DeviceInfoUtil {
    /**
     * The settings key under which the fallback UUID is stored.
     */
    private static final String KEY_DEVICE_ID = "hg_device_id";

    private DeviceInfoUtil() {
    }

    /**
     * The Android id, or a random id kept in the settings where there is none.
     */
    public static String getDeviceId(Context context) {
        String id = getAndroidId(context);
        if (!StringUtil.isEmpty(id)) {
            return id;
        }
        // Reached only when the Android id is empty. A stored UUID is reused, and a new one is
        // created and saved only when none is stored yet.
        id = ConfigUtil.readConfigFromSharedPreferences(context, KEY_DEVICE_ID);
        if (StringUtil.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            ConfigUtil.writeConfig2SharedPreferences(context, KEY_DEVICE_ID, id);
        }
        return id;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Apps can no longer read the IMEI.
     */
    public static String getImei(Context context) {
        return "";
    }

    public static String getAndroidId(Context context) {
        // Settings.Secure.getString returns null when the value is absent. That null is turned
        // into an empty string so callers can test it with isEmpty.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The subscriber id, empty without the phone permission.
     */
    public static String getImsi(Context context) {
        // The permission is checked before any telephony call. The SecurityException catch also
        // covers systems where the read still throws even with the permission granted.
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = tm == null ? null : tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getLanguage(Context context) {
        // Takes the first locale in the resources' configuration, the user's top preference. For
        // example, English (US) gives "en".
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return locale.getLanguage();
    }

    /**
     * Read from the current display metrics, so height and width follow the current orientation.
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * Returns true as soon as any build field contains a common emulator marker. A device that
     * matches none of them counts as real.
     */
    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("robolectric")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk");
    }
}
