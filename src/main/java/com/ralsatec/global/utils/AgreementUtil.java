package com.ralsatec.global.utils;

import android.content.Context;

/**
 * Whether the user accepted the user agreement (kept across starts), and whether its page is
 * showing now.
 */
public final class AgreementUtil {
    private static final String KEY_ACCEPTED = "hg_agreement_accepted";
    private static boolean processing;

    private AgreementUtil() {
    }

    public static boolean isAccepted(Context context) {
        return ConfigUtil.readConfigFromSharedPreferences(context, KEY_ACCEPTED, 0) == 1;
    }

    public static void setAccepted(Context context, boolean accepted) {
        ConfigUtil.writeConfig2SharedPreferences(context, KEY_ACCEPTED, accepted ? 1 : 0);
    }

    public static boolean isProcessing(Context context) {
        return processing;
    }

    public static void setProcessing(Context context, boolean isProcessing) {
        processing = isProcessing;
    }
}
