/*
 * Pairs each login or input error with a fixed English message and a string resource id.
 * getMessage gives the English text. getLocalizedMessage looks the resource up through the given
 * context, so the text follows that context's locale.
 */
package com.ralsatec.global.common;

import android.content.Context;

import com.ralsatec.global.R;

/**
 * Login errors with an English message and its localized string.
 */
public enum ErrorCode {
    LOGIN_TOO_OFTEN("Login too often.", R.string.hg_sdk_error_login_too_often),
    LOGIN_INIT_NOT_READY("Not ready yet.", R.string.hg_sdk_error_init_not_ready),
    LOGIN_PROCESSING_AGREEMENT("Processing agreement.", R.string.hg_sdk_error_processing_agreement),
    SUID_ENTER_ID("Please enter your ID.", R.string.hg_sdk_enter_id),
    SUID_ENTER_PASSWORD("Please enter your password.", R.string.hg_sdk_enter_password);

    private final String message;
    private final int stringId;

    ErrorCode(String message, int stringId) {
        this.message = message;
        this.stringId = stringId;
    }

    public String getMessage() {
        return message;
    }

    public String getLocalizedMessage(Context context) {
        return context.getString(stringId);
    }
}
