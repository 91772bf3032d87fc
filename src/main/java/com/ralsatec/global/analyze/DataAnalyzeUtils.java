/*
 * Builds each bury-point event as a JSON object with an "event" name and its fields, then passes
 * it to FullBuryUtil.buryPoints. A JSONException is logged and that event is not sent.
 */
package com.ralsatec.global.analyze;

import android.content.Context;

import com.ralsatec.global.utils.FullBuryUtil;
import com.ralsatec.global.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's bury points, each a JSON event sent through FullBuryUtil.
 */
public final class DataAnalyzeUtils {

    private DataAnalyzeUtils() {
    }

    /**
     * RalsaTec's role reports call this with step "1", result "1" and message "success".
     */
    public static void buriedPoint(Context context, String event, String step, String result, String message) {
        try {
            send(context, new JSONObject().put("event", event).put("step", step).put("result", result).put("msg", message));
        } catch (JSONException e) {
            Logger.e("buriedPoint " + e);
        }
    }

    /**
     * Values are put as given. JSONObject.put with a null value removes the key, so a null
     * argument is left out of the event.
     */
    public static void loginUserAccount(Context context, String step, String loginType, String isNew, String result, String message) {
        try {
            send(context, new JSONObject().put("event", "g_login_user_account").put("step", step).put("loginType", loginType)
                    .put("isNew", isNew).put("result", result).put("msg", message));
        } catch (JSONException e) {
            Logger.e("loginUserAccount " + e);
        }
    }

    /**
     * Carries only the event name, with no step or result fields.
     */
    public static void cpClickLogin(Context context) {
        try {
            send(context, new JSONObject().put("event", "g_cp_click_login"));
        } catch (JSONException e) {
            Logger.e("cpClickLogin " + e);
        }
    }

    private static void send(Context context, JSONObject event) {
        FullBuryUtil.buryPoints(context, event);
    }
}
