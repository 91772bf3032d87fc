/*
 * Holds the SDK's process-wide state in one eagerly created singleton. Init fills the application
 * context, the config and the init listener, and applyServerConfig copies the server's flags. A
 * login begins with resetForStartLogin, stores its account through setLoginResult with preToken
 * marking it undelivered, and ends in noticeLoginResult, which clears preToken and START_LOGIN and
 * posts the Intent to the listener on the main thread. updateLoginUserCache saves the result as
 * JSON in shared preferences, both as the cached login and at the head of the login history.
 * getCachedToken and getLoginHistory read those entries back, and clearLogin empties the cached
 * one but leaves the history.
 */
package com.ralsatec.global.global;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ralsatec.bean.RoleInfo;
import com.ralsatec.global.Config;
import com.ralsatec.global.OnResultListener;
import com.ralsatec.global.domain.ConfigResponse;
import com.ralsatec.global.domain.LoginResult;
import com.ralsatec.global.status.LoginStatus;
import com.ralsatec.global.status.StatusManager;
import com.ralsatec.global.utils.CommonUtils;
import com.ralsatec.global.utils.ConfigUtil;
import com.ralsatec.global.utils.Logger;
import com.ralsatec.global.utils.StringUtil;
import com.ralsatec.listener.IInitListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's state: its config, the server's flags, the login in progress and its listeners, the
 * logged-in account with its cache and history, and the current role.
 */
public final class Global {
    /**
     * Shared-preferences key of the cached login: one LoginResult as a JSON string, written as ""
     * by clearLogin.
     */
    private static final String KEY_CACHED_LOGIN = "hg_cached_login";
    /**
     * Key of the login history: a JSON array of LoginResult objects, most recent first, with at
     * most one entry per suid.
     */
    private static final String KEY_LOGIN_HISTORY = "hg_login_history";

    private static final Global INSTANCE = new Global();

    /**
     * Set by setApplicationContext or resetForStartLogin. updateLoginUserCache returns early while
     * it is null; the other preference methods and deliver pass it on as it is.
     */
    private Context applicationContext;
    private Config config;
    private IInitListener initListener;
    /**
     * Both flags stay false until applyServerConfig copies them from a config reply.
     */
    private boolean loginQuickly;
    private boolean forceBindEmail;

    /**
     * Account of the current login. A login reply or a validated cached token sets it, and
     * clearLogin sets it to null.
     */
    private LoginResult loginResult;
    private LoginResult unRegLoginResult;
    /**
     * Set true beside each new loginResult. Cleared by resetForStartLogin, clearLogin and
     * noticeLoginResult.
     */
    private boolean preToken;
    /**
     * Listener of the login in progress, replaced on every resetForStartLogin or
     * setOnLoginListener.
     */
    private OnResultListener loginListener;
    private OnResultListener suidPasswordListener;
    private OnResultListener accountPasswordListener;
    private RoleInfo roleInfoResult;

    private Global() {
    }

    public static Global getInstance() {
        return INSTANCE;
    }

    public Global setApplicationContext(Context context) {
        applicationContext = context;
        return this;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public IInitListener getInitListener() {
        return initListener;
    }

    public void setInitListener(IInitListener initListener) {
        this.initListener = initListener;
    }

    /**
     * Overwrites both flags on every call, so a second config reply replaces the first.
     */
    public void applyServerConfig(ConfigResponse response) {
        loginQuickly = response.isLoginQuickly();
        forceBindEmail = response.isForceBindEmail();
    }

    public boolean isLoginQuickly() {
        return loginQuickly;
    }

    public boolean isForceBindEmail() {
        return forceBindEmail;
    }

    /**
     * Returns "" rather than null while setConfig has not run; getProjectId and getGameId do the
     * same.
     */
    public String getProductCode() {
        return config == null ? "" : config.getProductCode();
    }

    public String getProjectId() {
        return config == null ? "" : config.getProjectId();
    }

    public String getGameId() {
        return config == null ? "" : config.getGameId();
    }

    public LoginResult getLoginResult() {
        return loginResult;
    }

    public void setLoginResult(LoginResult loginResult) {
        this.loginResult = loginResult;
    }

    public void setUnRegLoginResult(LoginResult result) {
        unRegLoginResult = result;
    }

    /**
     * Whether a fresh login result (a validated cached token, or a login just made) waits to be
     * delivered to the game.
     */
    public boolean hasPreToken() {
        return preToken;
    }

    public void setPreToken(boolean preToken) {
        this.preToken = preToken;
    }

    /**
     * Starts a new login: a result that waited is dropped.
     */
    public Global resetForStartLogin(Activity activity, OnResultListener listener) {
        // Keeps the application context rather than the activity, so the singleton holds no
        // reference to the activity.
        setApplicationContext(activity.getApplicationContext());
        loginListener = listener;
        // Only the flag is cleared here; loginResult keeps the previous account until a new login
        // replaces it.
        preToken = false;
        return this;
    }

    public void setOnLoginListener(OnResultListener listener) {
        loginListener = listener;
    }

    public OnResultListener getLoginListener() {
        return loginListener;
    }

    public void setSuidPasswordListener(OnResultListener listener) {
        suidPasswordListener = listener;
    }

    public OnResultListener getSuidPasswordListener() {
        return suidPasswordListener;
    }

    public void setAccountPasswordListener(OnResultListener listener) {
        accountPasswordListener = listener;
    }

    public OnResultListener getAccountPasswordListener() {
        return accountPasswordListener;
    }

    public RoleInfo getRoleInfoResult() {
        return roleInfoResult;
    }

    public void setRoleInfoResult(RoleInfo roleInfo) {
        roleInfoResult = roleInfo;
    }

    /**
     * Keeps the login result as the token to validate on the next start and puts it first in the
     * login history.
     */
    public void updateLoginUserCache() {
        // Without a result or a context, neither the cache nor the history is written.
        if (loginResult == null || applicationContext == null) {
            return;
        }
        ConfigUtil.writeConfig2SharedPreferences(applicationContext, KEY_CACHED_LOGIN, loginResult.toJson().toString());
        // Builds the history with the new result first, then the saved entries that have other
        // suids. For example, saved [B, A] followed by a login as A gives [A, B].
        JSONArray history = new JSONArray().put(loginResult.toJson());
        for (LoginResult old : getLoginHistory()) {
            if (!old.getSuid().equals(loginResult.getSuid())) {
                history.put(old.toJson());
            }
        }
        ConfigUtil.writeConfig2SharedPreferences(applicationContext, KEY_LOGIN_HISTORY, history.toString());
    }

    /**
     * The cached login's token, or empty when there is none.
     */
    public String getCachedToken() {
        // This is the entry written by updateLoginUserCache and emptied by clearLogin.
        String cached = ConfigUtil.readConfigFromSharedPreferences(applicationContext, KEY_CACHED_LOGIN);
        if (StringUtil.isEmpty(cached)) {
            return "";
        }
        // Malformed JSON gives "", the same as no cache, so LoginManager skips validating the
        // token.
        try {
            return LoginResult.fromJson(new JSONObject(cached)).getAccessToken();
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Drops the login result and its cached token, so the next start does not log in by itself.
     */
    public void clearLogin() {
        loginResult = null;
        preToken = false;
        // Writes "" instead of removing the key, which getCachedToken reads as no token.
        // KEY_LOGIN_HISTORY is left untouched.
        ConfigUtil.writeConfig2SharedPreferences(applicationContext, KEY_CACHED_LOGIN, "");
    }

    public List<LoginResult> getLoginHistory() {
        List<LoginResult> results = new ArrayList<>();
        String saved = ConfigUtil.readConfigFromSharedPreferences(applicationContext, KEY_LOGIN_HISTORY);
        // A missing or empty entry gives an empty list, never null.
        if (StringUtil.isEmpty(saved)) {
            return results;
        }
        try {
            JSONArray history = new JSONArray(saved);
            for (int i = 0; i < history.length(); i++) {
                results.add(LoginResult.fromJson(history.getJSONObject(i)));
            }
        } catch (JSONException e) {
            Logger.e("login history " + e);
        }
        return results;
    }

    /**
     * Delivers a login result on the main thread; the result and the started login no longer wait.
     */
    public void noticeLoginResult(OnResultListener listener, Intent data) {
        // Clearing START_LOGIN here means endPreToken will not resume a login that has already
        // been answered.
        preToken = false;
        StatusManager.getInstance().clearStatus(LoginStatus.START_LOGIN);
        deliver(listener, data);
    }

    public void notifyResult(OnResultListener listener, int code, String msg) {
        // Uses the same "state" and "msg" extras that deliver logs and listeners read; a success
        // Intent also carries "uid", "token" and "userType".
        Intent data = new Intent();
        data.putExtra("state", code);
        data.putExtra("msg", msg);
        deliver(listener, data);
    }

    private void deliver(OnResultListener listener, Intent data) {
        // With no listener the result is only logged, with its state or -1 when the extra is
        // missing, and is then dropped.
        if (listener == null) {
            Logger.e("no listener for result " + data.getIntExtra("state", -1));
            return;
        }
        // Posts to the main thread even when the caller is already on it, so the listener runs
        // after this method has returned.
        CommonUtils.runOnMainThread(applicationContext, () -> listener.onResult(data));
    }
}
