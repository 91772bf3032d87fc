package com.ralsatec.global.utils;

import android.content.Context;

import com.ralsatec.global.OnResultListener;

/**
 * The context and listener of the login in progress.
 */
public final class ConstantUtils {
    public static Context sLoginContext;
    public static OnResultListener sOnLoginListener;

    private ConstantUtils() {
    }
}
