/*
 * Reads the SDK settings once from the JSON asset ralsatec_config.json into an immutable value
 * that RalsaTec.init stores in Global. A missing asset, a read error or malformed JSON surfaces as
 * an exception from fromAssets, but missing keys do not.
 */
package com.ralsatec.global;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game's SDK settings, read from a JSON file in the app's assets.
 */
public class Config {
    public static final String ASSET_FILE = "ralsatec_config.json";

    private final String gameId;
    private final String productCode;
    private final String productKey;
    private final String projectId;
    private final String serverUrl;

    public Config(String gameId, String productCode, String productKey, String projectId, String serverUrl) {
        this.gameId = gameId;
        this.productCode = productCode;
        this.productKey = productKey;
        this.projectId = projectId;
        this.serverUrl = serverUrl;
    }

    public static Config fromAssets(Context context) throws IOException, JSONException {
        // try-with-resources closes the asset stream even when reading or parsing throws.
        try (InputStream in = context.getAssets().open(ASSET_FILE)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // Reads in 1 KB chunks until read returns -1 at the end. For example, a 2500-byte file
            // arrives as 1024, 1024 and 452 bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            // The bytes are decoded as UTF-8. optString gives an empty string for any absent key,
            // so a file without serverUrl still builds a Config.
            JSONObject json = new JSONObject(bytes.toString(StandardCharsets.UTF_8.name()));
            return new Config(json.optString("gameId"), json.optString("productCode"), json.optString("productKey"),
                    json.optString("projectId"), json.optString("serverUrl"));
        }
    }

    public String getGameId() {
        return gameId;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getServerUrl() {
        return serverUrl;
    }
}
