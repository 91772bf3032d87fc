/*
 * Runs the server-side half of init and login. requestConfig asks for the config. On a valid reply
 * it marks the Config init step, applies the server flags and tells the init listener, then
 * validateCachedToken checks the last login's token while PRE_TOKEN is set. A login started in the
 * meantime is marked START_LOGIN; endPreToken clears both statuses and restarts that login from
 * LoginHelper's saved arguments. The account, email, suid, tourist and token logins all go through
 * login(). On a valid reply login() saves the credentials and the last login type, stores the
 * result with preToken set, and hands it to LoginHelper.handlePreToken.
 */
package com.ralsatec.global.manager;

import android.app.Activity;

import com.ralsatec.global.OnResultListener;
import com.ralsatec.global.business.BusinessManager;
import com.ralsatec.global.constants.ApiConstants.ApiAction;
import com.ralsatec.global.constants.DialogKeys;
import com.ralsatec.global.device.info.DeviceInfoUtil;
import com.ralsatec.global.domain.ConfigResponse;
import com.ralsatec.global.domain.LoginResult;
import com.ralsatec.global.global.Global;
import com.ralsatec.global.global.InitState;
import com.ralsatec.global.httplibrary.ResponseCallback;
import com.ralsatec.global.internal.view.dialog.DialogLauncher;
import com.ralsatec.global.status.LoginStatus;
import com.ralsatec.global.status.StatusManager;
import com.ralsatec.global.third.ThirdChannel;
import com.ralsatec.global.ui.dialog.BindDialog;
import com.ralsatec.global.utils.ConfigUtil;
import com.ralsatec.global.utils.HttpRequestUtils;
import com.ralsatec.global.utils.LoginHelper;
import com.ralsatec.global.utils.LoginTimer;
import com.ralsatec.global.utils.StringUtil;
import com.ralsatec.listener.IInitListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The server's config and login actions.
 */
public final class LoginManager {

    private LoginManager() {
    }

    /**
     * Asks the server's config; on success init is done, then a cached token is validated.
     */
    public static void requestConfig(Activity activity) {
        // The config request sends no parameters.
        HttpRequestUtils.request(activity, ApiAction.ACTION_CONFIG.getValue(), new HashMap<>(), new ResponseCallback<ConfigResponse>() {
            @Override
            public ConfigResponse getResponseResultObject() {
                return new ConfigResponse();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                IInitListener listener = Global.getInstance().getInitListener();
                if (listener != null) {
                    listener.onFailed(errorMessage);
                }
            }

            @Override
            public void onSuccess(ConfigResponse response, boolean codeIsValid) {
                // A reply with a non-zero code takes the network-failure path, so the init
                // listener gets onFailed in both cases.
                if (!codeIsValid) {
                    onFailure(response.getCode(), response.getMsg());
                    return;
                }
                // Marked before the listener's onSuccess, so InitState.isReady can already report
                // true when the listener runs, provided the Start step was marked.
                InitState.markDone(InitState.InitStep.Config);
                Global.getInstance().applyServerConfig(response);
                BusinessManager.getInstance().setBuryPointEnabled(response.isBuryPoint());
                IInitListener listener = Global.getInstance().getInitListener();
                if (listener != null) {
                    listener.onSuccess();
                }
                // Runs after onSuccess, so the game hears that init succeeded before the token
                // check has finished.
                validateCachedToken(activity);
            }
        });
    }

    /**
     * Validates the token cached by the last login; while it runs a login waits, and is resumed
     * when it ends, to be answered by the fresh result where the token was still valid.
     */
    private static void validateCachedToken(Activity activity) {
        String token = Global.getInstance().getCachedToken();
        // With no cached token, PRE_TOKEN is never set and nothing is resumed from here.
        if (StringUtil.isEmpty(token)) {
            return;
        }
        // Set before the request. endPreToken clears it on both outcomes.
        StatusManager.getInstance().setStatus(LoginStatus.PRE_TOKEN);
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", token);
        HttpRequestUtils.request(activity, ApiAction.ACTION_LOGIN_TOKEN.getValue(), params, new ResponseCallback<LoginResult>() {
            @Override
            public LoginResult getResponseResultObject() {
                return new LoginResult();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                endPreToken(activity);
            }

            @Override
            public void onSuccess(LoginResult response, boolean codeIsValid) {
                // An invalid token stores nothing; any saved login is still resumed by
                // endPreToken.
                if (codeIsValid) {
                    Global.getInstance().setLoginResult(response);
                    Global.getInstance().setPreToken(true);
                }
                // Called after failure too, so PRE_TOKEN never stays set and a waiting login is
                // always resumed.
                endPreToken(activity);
            }
        });
    }

    private static void endPreToken(Activity activity) {
        StatusManager.getInstance().clearStatus(LoginStatus.PRE_TOKEN);
        // Only a login that set START_LOGIN during the check is restarted. With none, a valid
        // result stays in Global with preToken true.
        if (StatusManager.getInstance().hasStatus(LoginStatus.START_LOGIN)) {
            // Cleared before restarting, so the resumed startLogin begins from the same state as a
            // fresh one.
            StatusManager.getInstance().clearStatus(LoginStatus.START_LOGIN);
            resumeSavedLogin(activity);
        }
    }

    /**
     * Starts again the login LoginHelper saved, without waiting out the interval between logins.
     */
    public static void resumeSavedLogin(Activity activity) {
        // Resets the LOGIN timer so the resumed call is not refused for following the saved login
        // too soon.
        LoginTimer.reset(LoginTimer.Action.LOGIN);
        // Reads LoginHelper's static fields, so it replays the arguments of the last startLogin
        // call, whatever they were.
        LoginHelper.startLogin(activity, LoginHelper.config, LoginHelper.loginType, LoginHelper.channelType, LoginHelper.listener, LoginHelper.extraParams);
    }

    public static void loginWithAccount(Activity activity, String account, String password, OnResultListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("account", account);
        params.put("password", password);
        // Login type 9 is the account user type. The pairs save the account under KEY_ACCOUNT and
        // the password under KEY_ACCOUNT_PASSWORD.
        login(activity, ApiAction.ACTION_LOGIN_ACCOUNT, params, listener, 9, DialogKeys.KEY_ACCOUNT, account, DialogKeys.KEY_ACCOUNT_PASSWORD, password);
    }

    public static void loginWithEmail(Activity activity, String email, String password, OnResultListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
        login(activity, ApiAction.ACTION_LOGIN_EMAIL, params, listener, ThirdChannel.EMAIL_LOGIN.getValueInt(), DialogKeys.KEY_EMAIL, email, DialogKeys.KEY_EMAIL_PASSWORD, password);
    }

    public static void loginWithSuid(Activity activity, String suid, String password, OnResultListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("suid", suid);
        params.put("password", password);
        // Login type 6 is the SUID user type; ThirdChannel.getLoginType names it "suid".
        login(activity, ApiAction.ACTION_LOGIN_SUID, params, listener, 6, DialogKeys.KEY_SUID, suid, DialogKeys.KEY_SUID_PASSWORD, password);
    }

    public static void loginAsTourist(Activity activity, OnResultListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceId", DeviceInfoUtil.getDeviceId(activity));
        // Passes no credential pairs, so only KEY_LAST_LOGIN_TYPE (1) is saved on success.
        login(activity, ApiAction.ACTION_LOGIN_TOURIST, params, listener, ThirdChannel.TOURIST.getValueInt());
    }

    /**
     * Logs in again with a token from the login history; the last login type stays.
     */
    public static void loginWithToken(Activity activity, String accessToken, OnResultListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", accessToken);
        // Type -1 skips the KEY_LAST_LOGIN_TYPE write below and saves no credentials.
        login(activity, ApiAction.ACTION_LOGIN_TOKEN, params, listener, -1);
    }

    /**
     * @param credentials key, value pairs saved for the next quick login
     */
    private static void login(Activity activity, ApiAction action, Map<String, Object> params, OnResultListener listener, int loginType, String... credentials) {
        HttpRequestUtils.request(activity, action.getValue(), params, new ResponseCallback<LoginResult>() {
            @Override
            public LoginResult getResponseResultObject() {
                return new LoginResult();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // A network failure reaches the listener as state -1 with the error message.
                Global.getInstance().notifyResult(listener, -1, errorMessage);
            }

            @Override
            public void onSuccess(LoginResult response, boolean codeIsValid) {
                if (!codeIsValid) {
                    // A server rejection passes the server's own code as state, which is non-zero.
                    Global.getInstance().notifyResult(listener, response.getCode(), response.getMsg());
                    return;
                }
                // Reads the varargs in pairs, key then value. Four strings write two entries; an
                // odd last key is skipped.
                for (int i = 0; i + 1 < credentials.length; i += 2) {
                    ConfigUtil.writeConfig2SharedPreferences(activity, credentials[i], credentials[i + 1]);
                }
                if (loginType != -1) {
                    ConfigUtil.writeConfig2SharedPreferences(activity, DialogKeys.KEY_LAST_LOGIN_TYPE, loginType);
                }
                Global.getInstance().setLoginResult(response);
                // preToken is set before handlePreToken, which may deliver the result and clear it
                // again.
                Global.getInstance().setPreToken(true);
                LoginHelper.handlePreToken(activity, listener);
                // the guest reminder follows only a login answered at once, not a tip or forced binding that must answer it
                if (loginType == ThirdChannel.TOURIST.getValueInt() && !Global.getInstance().hasPreToken() && !"1".equals(ConfigUtil.readConfigFromSharedPreferences(activity, DialogKeys.KEY_NO_MORE_TIPS))) {
                    DialogLauncher.ParamBuilder<String, Object> builder = DialogLauncher.createParams();
                    // key_overlay makes DialogLauncher start HgOverlayActivity instead of
                    // HgActivity when the activity is not a live host.
                    builder.put("key_overlay", true);
                    DialogLauncher.showWithParams(activity, BindDialog.class, builder);
                }
            }
        });
    }
}
