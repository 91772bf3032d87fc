/*
 * Collects the string keys used for dialog arguments, for the values stored under them and for
 * saved login settings.
 */
package com.ralsatec.global.constants;

/**
 * Keys of dialog arguments and of saved settings.
 */
public final class DialogKeys {
    // LoginHelper names the flow under KEY_ACTION and KEY_NEXT_ACTION; the dialogs read the same
    // keys as KEY_SOURCE and KEY_EXTRA.
    public static final String KEY_SOURCE = "key_source";
    /**
     * KEY_ACTION is the same string as KEY_SOURCE, so a value put under one is read under the
     * other, and changing one changes both.
     */
    public static final String KEY_ACTION = KEY_SOURCE;
    public static final String KEY_EXTRA = "key_extra";
    public static final String KEY_NEXT_ACTION = KEY_EXTRA;
    public static final String KEY_FORCE_BIND = "key_force_bind";

    public static final String SOURCE_LOGIN = "login";
    /**
     * Alias pairs share one value. ACTION_LOGIN_RESULT and SOURCE_LOGIN are both "login", so a
     * flow named by action matches the source a dialog checks.
     */
    public static final String ACTION_LOGIN_RESULT = SOURCE_LOGIN;
    public static final String SOURCE_EMAIL_BIND = "email_bind";
    public static final String ACTION_BIND_EMAIL = SOURCE_EMAIL_BIND;
    public static final String SOURCE_SAVE_ACCOUNT = "save_account";

    /**
     * Setting keys carry an "hg_" prefix, which keeps them apart from argument keys such as
     * "key_source".
     */
    public static final String KEY_LAST_LOGIN_TYPE = "hg_last_login_type";
    public static final String KEY_SUID = "hg_suid";
    public static final String KEY_SUID_PASSWORD = "hg_suid_password";
    public static final String KEY_ACCOUNT = "hg_account";
    public static final String KEY_ACCOUNT_PASSWORD = "hg_account_password";
    public static final String KEY_EMAIL = "hg_email";
    public static final String KEY_EMAIL_PASSWORD = "hg_email_password";
    public static final String KEY_NO_MORE_TIPS = "hg_no_more_tips";

    private DialogKeys() {
    }
}
