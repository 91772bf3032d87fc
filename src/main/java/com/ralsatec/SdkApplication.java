package com.ralsatec;

import android.app.Application;

import com.ralsatec.global.global.Global;

/**
 * The game's application: hands its context to the SDK.
 */
public class SdkApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Global.getInstance().setApplicationContext(getApplicationContext());
    }
}
