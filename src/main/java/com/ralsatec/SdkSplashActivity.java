/*
 * Shows the SDK splash layout, then after SPLASH_MS (1500 ms) calls the subclass's onSplashStop on
 * the main thread, which decides what comes next.
 */
package com.ralsatec;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ralsatec.global.R;

/**
 * Shows the splash logo for a moment, then calls onSplashStop.
 */
public abstract class SdkSplashActivity extends Activity {
    public static final long SPLASH_MS = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hg_sdk_splash);
        new Handler(Looper.getMainLooper()).postDelayed(this::onSplashStop, SPLASH_MS);
    }

    public abstract void onSplashStop();
}
