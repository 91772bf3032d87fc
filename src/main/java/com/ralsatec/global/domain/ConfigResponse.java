/*
 * Reads three server switches from the reply's data object. optBoolean gives false for any absent
 * key, so an empty data object turns all three off.
 */
package com.ralsatec.global.domain;

import org.json.JSONObject;

/**
 * The server config: quick login, forced email binding and bury points.
 */
public class ConfigResponse extends BaseResponse {
    private boolean loginQuickly;
    private boolean forceBindEmail;
    private boolean buryPoint;

    @Override
    protected void parseData(JSONObject data) {
        loginQuickly = data.optBoolean("loginQuickly");
        forceBindEmail = data.optBoolean("forceBindEmail");
        buryPoint = data.optBoolean("buryPoint");
    }

    public boolean isLoginQuickly() {
        return loginQuickly;
    }

    public boolean isForceBindEmail() {
        return forceBindEmail;
    }

    public boolean isBuryPoint() {
        return buryPoint;
    }
}
