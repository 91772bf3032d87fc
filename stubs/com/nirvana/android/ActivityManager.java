/*
 * Stand-in for the Unity channel bridge's holder of the current Unity player activity.
 */
package com.nirvana.android;

import android.app.Activity;

public final class ActivityManager {
    private static Activity activity;

    private ActivityManager() {
    }

    public static Activity getActivity() {
        return activity;
    }

    public static void setActivity(Activity current) {
        activity = current;
    }
}
