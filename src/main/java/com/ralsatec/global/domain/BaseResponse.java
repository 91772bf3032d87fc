package com.ralsatec.global.domain;

import org.json.JSONObject;

/**
 * A server reply: {"code": int, "msg": string, "data": object}. Subclasses read their fields
 * from data.
 */
public class BaseResponse {
    private int code = -1;
    private String msg;

    public void parse(JSONObject reply) {
        code = reply.optInt("code", -1);
        msg = reply.optString("msg", "");
        JSONObject data = reply.optJSONObject("data");
        parseData(data == null ? new JSONObject() : data);
    }

    protected void parseData(JSONObject data) {
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
