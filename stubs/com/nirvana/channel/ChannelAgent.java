/*
 * Stand-in for the Unity channel bridge's agent base class (the Unity engine is not on this
 * machine). The channel calls are what the game side calls; the trigger methods pass an event to
 * the game side, which here is a log line under the tag "Unity".
 */
package com.nirvana.channel;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

public abstract class ChannelAgent {
    public static final String UNITY_TAG = "Unity";

    public abstract void initialize();

    public abstract void login(String extras);

    public abstract void logout(String extras);

    public void reserveCallback(String s) {
    }

    public abstract void pay(String info, String orderID, String productID, double money);

    public abstract void onExit();

    public abstract void reportCreateRole(String userInfo);

    public abstract void reportLoginRole(String userInfo);

    public abstract void reportLevelUp(String userInfo);

    public void onCreate(Bundle bundle) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onBackPressed() {
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void onConfigurationChanged(Configuration config) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onRestart() {
    }

    public void onDestroy() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    protected void triggerInitializedEvent(boolean success) {
        Log.i(UNITY_TAG, "InitializedEvent " + success);
    }

    protected void triggerLoginEvent(String data) {
        Log.i(UNITY_TAG, "LoginEvent " + data);
    }

    protected void triggerLogoutEvent() {
        Log.i(UNITY_TAG, "LogoutEvent");
    }

    protected void triggerExitEvent() {
        Log.i(UNITY_TAG, "ExitEvent");
    }
}
