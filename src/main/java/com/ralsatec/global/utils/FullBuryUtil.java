/*
 * Sends analytics events to a fixed HTTPS endpoint. buryPoints stamps the caller's JSON with the
 * current time and, if the business switch allows reporting, passes it on. realtimeParams then
 * adds account, role, device and product fields, encrypts the JSON with AES-GCM and Base64-encodes
 * it. doUpload gzips that string and POSTs it on a background executor. Each thread keeps its own
 * Cipher in a ThreadLocal, because a Cipher holds per-init state. Most failures are logged and end
 * in an empty string or a skipped upload rather than an exception reaching the caller.
 */
package com.ralsatec.global.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.ralsatec.global.business.BusinessManager;
import com.ralsatec.global.device.info.DeviceInfoUtil;
import com.ralsatec.bean.RoleInfo;
import com.ralsatec.global.domain.LoginResult;
import com.ralsatec.global.global.Global;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class FullBuryUtil {
    private static String TAG = "hgsdk.fbu";
    public static final String STR_FULL_BURY_URL = "https://data-track-global.example/track/android/data";

    private final static String ALGORITHM = "AES/GCM/NoPadding";
    private final static int TAG_LENGTH_BIT = 128; // must be one of {128, 120, 112, 104, 96}
    /**
     * A 12-byte IV is the usual GCM nonce size. encrypt writes this value as the payload's first
     * byte so the receiver can find where the ciphertext starts.
     */
    private final static int IV_LENGTH_BYTE = 12;
    /**
     * Holds one Cipher per thread, created lazily by getCipher. encrypt re-initialises it with a
     * fresh random IV on every call, so a reused instance does not carry over the previous IV.
     */
    private static ThreadLocal<Cipher> cipherWrapper = new ThreadLocal<>();
    /**
     * Key bytes come from getBytes() in the platform charset. encrypt rejects keys shorter than 16
     * bytes, and AES accepts only 16, 24 or 32.
     */
    public static final String BURY_POINT_AES_KEY = "REPLACE_WITH_KEY";

    /**
     * Key names for the JSON fields written below. They are public and not final, so changing one
     * changes the key written for every later event.
     */
    public static String sTime = "time";
    public static String sUserId = "userId";
    public static String sLoginName = "loginName";
    public static String sRoleId = "roleId";
    public static String sRoleName = "roleName";
    public static String sRoleLevel = "roleLevel";
    public static String sServerId = "serverId";
    public static String sServerName = "serverName";

    /**
     * Parses the event JSON and adds session, device and product fields; put overwrites any caller
     * key with the same name. A missing login or role writes empty strings for those keys, so the
     * key set stays the same either way. Returns null if the string is not valid JSON or a lookup
     * throws.
     */
    private static JSONObject addBuryCommonParams(Context context, String strBuryPoint) {
        try {
            JSONObject jsonParam = new JSONObject(strBuryPoint);
            LoginResult loginResult = Global.getInstance().getLoginResult();
            if (loginResult != null) {
                jsonParam.put(sUserId, loginResult.getSuid());
                jsonParam.put(sLoginName, loginResult.getUsername());
            } else {
                jsonParam.put(sUserId, "");
                jsonParam.put(sLoginName, "");
            }

            RoleInfo roleInfo = Global.getInstance().getRoleInfoResult();
            if (roleInfo != null) {
                jsonParam.put(sRoleId, roleInfo.getRoleId());
                jsonParam.put(sRoleName, roleInfo.getRoleName());
                jsonParam.put(sRoleLevel, roleInfo.getRoleLevel());
                jsonParam.put(sServerId, roleInfo.getServerId());
                jsonParam.put(sServerName, roleInfo.getServerName());
            } else {
                jsonParam.put(sRoleId, "");
                jsonParam.put(sRoleName, "");
                jsonParam.put(sRoleLevel, "");
                jsonParam.put(sServerId, "");
                jsonParam.put(sServerName, "");
            }

            jsonParam.put("appkey", "hgsdk");
            jsonParam.put("deviceId", DeviceInfoUtil.getDeviceId(context));
            jsonParam.put("pkgName", DeviceInfoUtil.getPackageName(context));
            jsonParam.put("hgsdkVersionCode", 45502);
            jsonParam.put("hgsdkVersionName", "4.5.5.2");
            jsonParam.put("system", "Android");
            jsonParam.put("imei", DeviceInfoUtil.getImei(context));
            jsonParam.put("androidId", DeviceInfoUtil.getAndroidId(context));
            jsonParam.put("imsi", DeviceInfoUtil.getImsi(context));
            jsonParam.put("lang", DeviceInfoUtil.getLanguage(context));
            jsonParam.put("osVersionCode", String.valueOf(Build.VERSION.SDK_INT));
            jsonParam.put("osVersionName", String.valueOf(Build.VERSION.RELEASE));
            jsonParam.put("deviceName", Build.MODEL);
            jsonParam.put("screenHeight", DeviceInfoUtil.getScreenHeight(context));
            jsonParam.put("screenWidth", DeviceInfoUtil.getScreenWidth(context));
            // The network type is sent as a decimal string, not a number, unlike the screen sizes
            // above.
            jsonParam.put("netType", String.valueOf(NetworkUtil.getNetworkType(context)));
            jsonParam.put("isEmulator", DeviceInfoUtil.isEmulator());

            jsonParam.put("productCode", Global.getInstance().getProductCode());
            jsonParam.put("projectId", Global.getInstance().getProjectId());
            jsonParam.put("gameId", Global.getInstance().getGameId());
            return jsonParam;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 描述：游戏内定义的一些埋点，集中管理上报
     *
     * @param context  得到context
     * @param jsonData 埋点要上报的数据
     */
    public static void buryPoints(Context context, JSONObject jsonData) {
        // A null event is dropped before it gets a time stamp or the switch is read.
        if (null == jsonData) {
            return;
        }

        try {
            // The time is in epoch milliseconds. It is written before the enable check, so the
            // caller's object is changed even when nothing is sent.
            jsonData.put(sTime, System.currentTimeMillis());
        } catch (JSONException e) {
            //Ignore
        }

        if (!BusinessManager.getInstance().isBuryPointEnabled()) {
            return;                //控制是否上报
        }

        // realtimeParams returns an empty string on failure, and doUpload treats that as nothing
        // to send.
        String strParamData = realtimeParams(context, jsonData.toString());
        doUpload(strParamData);
    }

    /**
     * gzip压缩
     */
    public static byte[] compressForGzip(String unGzipStr) {
        // Null or empty input returns null instead of a gzip stream holding zero bytes.
        if (TextUtils.isEmpty(unGzipStr)) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(unGzipStr.getBytes("UTF-8"));
            // close writes the gzip trailer. Reading the buffer before close would give a
            // truncated stream.
            gzip.close();
            return out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Queues one POST on TaskExecutor and returns at once. The caller gets no result: the response
     * code and body lines are only logged.
     */
    public static void doUpload(String strParam) {
        try {
            Logger.d(TAG, "du");
            if (TextUtils.isEmpty(strParam)) return;
            TaskExecutor.getInstance().execute(() -> {
                HttpURLConnection urlConnection = null;
                try {
                    URL url = new URL(STR_FULL_BURY_URL);
                    urlConnection = (HttpURLConnection) url.openConnection();
                    // This header tells the server the body is gzip. The body is compressed below
                    // to match.
                    urlConnection.setRequestProperty("Content-Encoding", "gzip");
                    urlConnection.setReadTimeout(20 * 1000);
                    urlConnection.setConnectTimeout(20 * 1000);
                    urlConnection.setRequestMethod("POST");
                    urlConnection.setDoInput(true);
                    urlConnection.setDoOutput(true);
                    urlConnection.setUseCaches(false);

                    // Compression runs on the worker thread. A null result returns before any
                    // bytes are written, and the finally block still disconnects.
                    byte[] data = compressForGzip(strParam);
                    if (null == data) {
                        return;
                    }

                    OutputStream out = urlConnection.getOutputStream();
                    out.write(data);
                    out.flush();
                    out.close();

                    // getResponseCode completes the request and waits for the reply, bounded by
                    // the 20-second timeouts set above.
                    int code = urlConnection.getResponseCode();
                    Log.d(TAG, "du rsp:" + code);
                    // For any code other than 200 the body is not read.
                    if (code == HttpURLConnection.HTTP_OK) {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                        String lines;
                        while ((lines = reader.readLine()) != null) {
                            Logger.d(TAG, "du...return msg: " + lines);
                        }
                        reader.close();
                    }

                } catch (IOException e) {
                    Log.e(TAG, "du IOException");
                    e.printStackTrace();
                } finally {
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "du Exception");
            e.printStackTrace();
        }
    }

    /**
     * Returns this thread's Cipher, creating it on first use. If the provider lacks AES/GCM this
     * throws IllegalStateException, which encrypt's catch turns into an empty result.
     */
    private static Cipher getCipher() {
        Cipher cipher = cipherWrapper.get();
        if (cipher == null) {
            try {
                cipher = Cipher.getInstance(ALGORITHM);
            } catch (Exception e) {
                throw new IllegalStateException("could not get cipher instance", e);
            }
            cipherWrapper.set(cipher);
        }
        return cipher;
    }

    /**
     * Encrypts under a new random 12-byte IV and returns Base64 of IV length, IV, then ciphertext
     * with the 16-byte tag. For example, 100 plaintext bytes give 1 + 12 + 100 + 16 = 129 bytes,
     * which is 172 Base64 characters with no line breaks. Short keys and crypto errors return an
     * empty string.
     */
    private static String encrypt(byte[] plaintext, byte[] key) {
        if (key.length < 16) {
            Logger.e(TAG, "du...key length must be longer than 16 bytes");
            return "";
        }

        try {
            byte[] iv = new byte[IV_LENGTH_BYTE];
            SecureRandom secureRandom = new SecureRandom();
            secureRandom.nextBytes(iv);

            Cipher cipher = getCipher();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_LENGTH_BIT, iv));
            }
            byte[] cipherText = cipher.doFinal(plaintext);
            // layout: IV length byte, IV, cipher text
            ByteBuffer byteBuffer = ByteBuffer.allocate(1 + iv.length + cipherText.length);
            byteBuffer.put((byte) IV_LENGTH_BYTE);
            byteBuffer.put(iv); // 12
            byteBuffer.put(cipherText);
            return Base64.encodeToString(byteBuffer.array(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Builds the enriched JSON and encrypts it. If addBuryCommonParams returned null, calling
     * toString on it throws; the catch then returns an empty string, so doUpload sends nothing.
     */
    private static String realtimeParams(Context context, String strBuryPoint) {
        try {
            byte[] key = BURY_POINT_AES_KEY.getBytes();
            JSONObject jsonParam = addBuryCommonParams(context, strBuryPoint);
            byte[] plaintext = jsonParam.toString().getBytes();
            return encrypt(plaintext, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
