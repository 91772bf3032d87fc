package com.ralsatec.global;

import android.content.Intent;

/**
 * Receives the result of an SDK flow: extra "state" 0 is a success with "uid", "token" and
 * "userType"; any other state comes with "msg".
 */
public interface OnResultListener {
    void onResult(Intent data);
}
