/*
 * request runs on TaskExecutor. It builds a JSON body from params plus the config's three ids,
 * POSTs it, and parses the reply into the callback's own response object. Both outcomes go to the
 * callback on the main thread. Any exception (network, non-200 status, invalid JSON or parse
 * error) becomes onFailure with code -1.
 */
package com.ralsatec.global.utils;

import android.content.Context;

import com.ralsatec.global.Config;
import com.ralsatec.global.domain.BaseResponse;
import com.ralsatec.global.global.Global;
import com.ralsatec.global.httplibrary.ResponseCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * Sends an action to the SDK's server: the params, with the game's ids, POSTed as JSON to the
 * server URL plus the action's path.
 */
public final class HttpRequestUtils {
    /**
     * 15000 ms, used as both the connect and the read timeout.
     */
    private static final int TIMEOUT_MS = 15 * 1000;

    private HttpRequestUtils() {
    }

    public static <T extends BaseResponse> void request(Context context, String action, Map<String, Object> params, ResponseCallback<T> callback) {
        TaskExecutor.getInstance().execute(() -> {
            // The callback supplies the empty response object that parse fills.
            T response = callback.getResponseResultObject();
            try {
                Config config = Global.getInstance().getConfig();
                JSONObject body = new JSONObject(params);
                // JSONObject.put replaces existing keys, so these ids override same-named entries
                // in params.
                body.put("gameId", config.getGameId());
                body.put("productCode", config.getProductCode());
                body.put("projectId", config.getProjectId());
                JSONObject reply = new JSONObject(post(config.getServerUrl() + action, body.toString()));
                response.parse(reply);
                // The flag passed to onSuccess is true only when the parsed code is 0; other codes
                // still arrive through onSuccess.
                CommonUtils.runOnMainThread(context, () -> callback.onSuccess(response, response.getCode() == 0));
            } catch (Exception e) {
                Logger.e("request " + action + " failed: " + e);
                // Exceptions without a message, such as a bare NullPointerException, are reported
                // by their toString, which names the class.
                String message = e.getMessage() == null ? e.toString() : e.getMessage();
                CommonUtils.runOnMainThread(context, () -> callback.onFailure(-1, message));
            }
        });
    }

    private static String post(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Any status other than 200, including 201 or 204, is thrown and reported as a
            // failure.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // read returns -1 at end of stream and cannot return 0 with a non-empty buffer, so
                // the loop ends only at end of stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            // Runs on every path, including after a thrown status or I/O error.
            connection.disconnect();
        }
    }
}
