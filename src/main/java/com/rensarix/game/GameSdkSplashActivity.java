/*
 * Splash screen that, when SdkSplashActivity calls onSplashStop, opens NirvanaPlayerActivity as
 * the next screen.
 */
package com.rensarix.game;

import android.content.Intent;
import android.os.Bundle;

import com.nirvana.unity.NirvanaPlayerActivity;
import com.ralsatec.SdkSplashActivity;

/**
 * 启动闪屏
 */
public class GameSdkSplashActivity extends SdkSplashActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onSplashStop() {
        // 闪屏结束后进入Unity游戏界面
        Intent intent = new Intent();
        intent.setClass(this, NirvanaPlayerActivity.class);
        startActivity(intent);
        // Finishing takes the splash off the back stack, so Back never returns to it.
        finish();
    }
}
