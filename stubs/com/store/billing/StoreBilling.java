/*
 * Stand-in for the app store's billing service, which this machine lacks.
 * It takes no payment: every purchase is logged and answered unpaid (onFailed) on the main thread.
 */
package com.store.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class StoreBilling {
    private static final String TAG = "StoreBilling";

    /** Answer of a purchase. */
    public interface PurchaseListener {
        void onPurchased(String extras, String payWay, String orderNo);

        void onFailed(String code, String message);
    }

    private StoreBilling() { }

    public static void purchase(Activity activity, String goodsId, double amount, String gameOrderId,
                                String extras, PurchaseListener listener) {
        Log.i(TAG, "purchase goodsId=" + goodsId + " amount=" + amount + " gameOrderId=" + gameOrderId
                + " extras=" + extras);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onFailed("1", "Not paid: the store took no payment for " + goodsId);
            }
        });
    }
}
