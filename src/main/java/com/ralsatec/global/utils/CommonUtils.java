/*
 * Main-thread helpers: showToast goes through runOnMainThread, so toasts can be raised from worker
 * threads, such as HttpRequestUtils' callbacks.
 */
package com.ralsatec.global.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class CommonUtils {
    /**
     * Bound to the main looper when the class loads, so posted work always runs on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private CommonUtils() {
    }

    /**
     * Runs at once on the main thread, else posts to it.
     */
    public static void runOnMainThread(Context context, Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            // A posted runnable runs later, so the caller returns before it does.
            mainHandler.post(runnable);
        }
    }

    public static void showToast(Context context, String message, int duration) {
        runOnMainThread(context, () -> Toast.makeText(context, message, duration).show());
    }
}
