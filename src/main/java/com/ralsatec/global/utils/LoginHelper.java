/*
 * Runs the entry logic for SDK login. startLogin works on the main thread: it rejects calls with
 * no listener, calls that come too often, and bad config. It then saves the arguments in static
 * fields, checks init state, any pending pre-token work and acceptance of the agreement, and
 * dispatches on loginType to a screen, a dialog, a saved-credential quick login or a direct
 * account, email or suid login. Results reach the listener through Global's notify methods. The
 * static fields and ConstantUtils login context are shared by the whole process, so each call
 * overwrites the previous one.
 */
package com.ralsatec.global.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.ralsatec.global.Config;
import com.ralsatec.global.HgActivity;
import com.ralsatec.global.OnResultListener;
import com.ralsatec.global.analyze.AnalyticsLogger;
import com.ralsatec.global.analyze.DataAnalyzeUtils;
import com.ralsatec.global.common.ErrorCode;
import com.ralsatec.global.constants.DialogKeys;
import com.ralsatec.global.domain.LoginResult;
import com.ralsatec.global.global.Global;
import com.ralsatec.global.global.InitState;
import com.ralsatec.global.manager.LoginManager;
import com.ralsatec.global.status.LoginStatus;
import com.ralsatec.global.status.StatusManager;
import com.ralsatec.global.third.ThirdChannel;
import com.ralsatec.global.ui.dialog.AccountCancellatingTipDialog;
import com.ralsatec.global.ui.dialog.EmailBindDialog;
import com.ralsatec.global.ui.dialog.LoginQuicklyDialog;
import com.ralsatec.global.ui.dialog.ProtocolNewDialog;
import com.ralsatec.global.internal.view.dialog.DialogLauncher;

public class LoginHelper {

    /**
     * These hold the last arguments given to startLogin, stored by saveLoginParams only after the
     * listener and frequency checks pass.
     */
    public static Config config;
    public static int loginType;
    public static int channelType;
    public static OnResultListener listener;
    public static String[] extraParams;
    public static final String logTag = "hgsdk." + LoginHelper.class.getSimpleName();

    /**
     * Checks gameId, productCode and productKey in that order and logs only the first empty one. A
     * null config fails without any log.
     */
    public static boolean isConfigValid(Config config) {
        if (config == null) {

            return false;
        }
        String errMsg = null;
        if (StringUtil.isEmpty(config.getGameId())) {
            errMsg = "not config [gameId] param";
        } else if (StringUtil.isEmpty(config.getProductCode())) {
            errMsg = "not config [productCode] param";
        } else if (StringUtil.isEmpty(config.getProductKey())) {
            errMsg = "not config [productKey] param";
        }
        if (errMsg != null) {
            Logger.e("mConfig", errMsg);
            return false;
        }
        return true;
    }

    /**
     * Stores the references without copying. An array the caller passes explicitly as extraParams
     * stays shared with the caller.
     */
    public static void saveLoginParams(Config config, int loginType, int channelType, OnResultListener listener, String... extraParams) {
        LoginHelper.config = config;
        LoginHelper.loginType = loginType;
        LoginHelper.channelType = channelType;
        LoginHelper.listener = listener;
        LoginHelper.extraParams = extraParams;
    }

    /**
     * Shows the quick-login dialog only when quick login is on and no last successful channel is
     * stored, which reads as the default -1. For example, with quick login on and stored channel 9
     * this returns false, and startLogin for loginType 3 falls through to opening screen 0.
     */
    public static boolean showQuickLoginDialog(Activity activity) {
        boolean isLoginQuickly = Global.getInstance().isLoginQuickly();
        int lastSuccessfulChannelType = -1;
        if (isLoginQuickly) {
            // Preferences are read only when quick login is on. With quick login off the value
            // stays -1, and the event below logs it as null.
            lastSuccessfulChannelType = ConfigUtil.readConfigFromSharedPreferences(activity, DialogKeys.KEY_LAST_LOGIN_TYPE, -1);
        }
        boolean showQuickLoginDialog = isLoginQuickly && lastSuccessfulChannelType == -1;
        AnalyticsLogger.logEvent(activity, "g_l_", "auto", "a_inited", InitState.isStepDone(InitState.InitStep.Config), "a_qk", isLoginQuickly
                , "a_su", lastSuccessfulChannelType == -1 ? null : lastSuccessfulChannelType
                , "a_show1", showQuickLoginDialog);
        if (showQuickLoginDialog) {
            DialogLauncher.show(activity, LoginQuicklyDialog.class);
            return true;
        }
        return false;
    }

    /**
     * Returns true for a too-frequent attempt or for an invalid config. startLogin reports both as
     * LOGIN_TOO_OFTEN. The timer check runs first.
     */
    public static boolean isLoginTooOften(Config config) {
        boolean invalidLoginTime = LoginTimer.isTooFrequent(LoginTimer.Action.LOGIN);
        if (invalidLoginTime) {
            Logger.e("invalid login time");
            return true;
        }
        boolean invalidConfig = !isConfigValid(config);
        if (invalidConfig) {
            Logger.e("invalid config");
            return true;
        }
        return false;
    }

    public static boolean isNotLoggedIn() {
        return Global.getInstance().getLoginResult() == null;
    }

    /**
     * Finishes a login whose result already exists from a pre-token, with no new request. Returns
     * true whenever a pre-token and a login result both exist, even when a dialog is shown instead
     * of notifying the listener.
     */
    public static boolean handlePreToken(Activity activity, OnResultListener listener) {
        LoginResult loginResult = Global.getInstance().getLoginResult();
        boolean isNeedHandledPreToken = Global.getInstance().hasPreToken() && loginResult != null;
        if (isNeedHandledPreToken) {
            Log.d(logTag, "pre...call");
            // An emailBindStatus of 0 counts as unbound, and binding is demanded only when
            // Global's force-bind flag is on.
            boolean isNeedBind = Global.getInstance().isForceBindEmail() && loginResult.getEmailBindStatus() == 0;
            // A cancelling account gets the cancellation tip dialog. If binding is also required,
            // the bind action goes under KEY_ACTION and the login-result action moves to
            // KEY_NEXT_ACTION, so binding is the first action and the result the next.
            if (loginResult.isCancelling()) {

                DialogLauncher.ParamBuilder<String, Object> builder = DialogLauncher.createParams();
                builder.put("global_login_result", loginResult);
                String actionKey = DialogKeys.KEY_ACTION;
                if (isNeedBind) {
                    builder.put(actionKey, DialogKeys.ACTION_BIND_EMAIL);
                    actionKey = DialogKeys.KEY_NEXT_ACTION;
                }

                builder.put(actionKey, DialogKeys.ACTION_LOGIN_RESULT);
                DialogLauncher.showWithParams(activity, AccountCancellatingTipDialog.class, builder);

            } else if (isNeedBind) {
                DialogLauncher.ParamBuilder<String, Object> builder = DialogLauncher.createParams();
                builder.put("key_overlay", true);
                builder.put(DialogKeys.KEY_ACTION, DialogKeys.ACTION_LOGIN_RESULT);
                builder.put(DialogKeys.KEY_FORCE_BIND, true);
                DialogLauncher.showWithParams(activity, EmailBindDialog.class, builder);

            } else {
                // No dialog is needed here. This builds a success intent with state 0, refreshes
                // the user cache, logs the login and hands the intent to the listener.
                Intent intent = new Intent();
                intent.putExtra("state", 0);
                intent.putExtra("uid", loginResult.getSuid());
                intent.putExtra("token", loginResult.getAccessToken());
                intent.putExtra("userType", loginResult.getUserType());
                Global.getInstance().updateLoginUserCache();
                DataAnalyzeUtils.loginUserAccount(activity, "1", ThirdChannel.getLoginType(loginResult.getUserType()), "0", "1", "success");
                Global.getInstance().noticeLoginResult(listener, intent);
            }
        }
        return isNeedHandledPreToken;
    }

    /**
     * Records the activity and listener in ConstantUtils, resets Global for a new login, and
     * clears any unregistered login result left from an earlier attempt.
     */
    public static void resetLoginState(Activity activity, OnResultListener listener) {
        ConstantUtils.sLoginContext = activity;
        ConstantUtils.sOnLoginListener = listener;
        Global.getInstance().resetForStartLogin(activity, listener).setUnRegLoginResult(null);
    }

    /**
     * All checks and dispatch run in a runnable posted through runOnMainThread, so the listener is
     * never called from inside the caller's own stack here. Any Throwable inside is logged and,
     * when a listener exists, reported to it with code -1 and the exception message.
     */
    public static void startLogin(Activity activity, Config config, int loginType, int channelType, OnResultListener listener, String... extraParams) {
        CommonUtils.runOnMainThread(activity, () -> {
            ParamChecker.checkNotNull(activity, "activity");
            try {
                // Without a listener nothing can be reported, so the call ends after an analytics
                // event.
                if (listener == null) {
                    AnalyticsLogger.logEvent(activity, "g_l_", "null__return", "a_r", "onLoginListener is null.");
                    Log.d(logTag, "onLoginListener is null ...return");
                    return;
                }

                // The interval itself is decided by LoginTimer. An invalid config also lands here
                // and is reported with the too-often message.
                if (isLoginTooOften(config)) {
                    Log.d(logTag, "login PThe interval between two logins is less than 3.5s.");
                    AnalyticsLogger.logEvent(activity, "g_l_", "invalid__cancel", "a_r", "Login too often.");
                    Global.getInstance().notifyResult(listener, -1, ErrorCode.LOGIN_TOO_OFTEN.getMessage());
                    return;
                }

                StatusManager.getInstance().setStatus(LoginStatus.START_LOGIN);
                // Only loginType 1 registers the listener as Global's login listener at this
                // point.
                if (loginType == 1) {
                    Global.getInstance().setOnLoginListener(listener);
                }

                // The parameters are saved before the init check, so they are stored even when the
                // call is then rejected as not ready.
                saveLoginParams(config, loginType, channelType, listener, extraParams);

                // If init has started but config has not loaded, the config request is sent again.
                // The caller still receives -1 for this attempt.
                if (!InitState.isReady()) {
                    Logger.d("Not ready yet.");
                    AnalyticsLogger.logEvent(activity, "g_l_", "init__cancel", "a_r", "Not ready yet.");
                    Global.getInstance().notifyResult(listener, -1, ErrorCode.LOGIN_INIT_NOT_READY.getMessage());
                    if (InitState.isStepDone(InitState.InitStep.Start) && !InitState.isStepDone(InitState.InitStep.Config)) {
                        LoginManager.requestConfig(activity);
                    }
                    return;
                }

                // If a pre-token login is already in progress, this call ends silently with no
                // listener callback.
                if (StatusManager.getInstance().hasStatus(LoginStatus.PRE_TOKEN)) {
                    AnalyticsLogger.logEvent(activity, "g_l_", "preToken__return", "a_r", "Processing preToken");
                    Log.d(logTag, "Pre-login ing.");
                    return;
                }

                // When the agreement is not yet accepted, an agreement already in progress is
                // reported as -1. Otherwise the agreement dialog is shown and this call returns
                // without notifying the listener or going on with the login.
                if (!AgreementUtil.isAccepted(activity)) {
                    Log.d(logTag, "do not accept agreement.");
                    if (AgreementUtil.isProcessing(activity)) {
                        Log.d(logTag, "Processing agreement.");
                        AnalyticsLogger.logEvent(activity, "g_l_", "agreement__cancel", "a_r", "Processing agreement.");
                        Global.getInstance().notifyResult(listener, -1, ErrorCode.LOGIN_PROCESSING_AGREEMENT.getMessage());
                        return;
                    }
                    Log.d(logTag, "start call agreement.");
                    AnalyticsLogger.logEvent(activity, "g_l_", "agreement__return", "a_r", "Not call agreement.");
                    DialogLauncher.ParamBuilder<String, Object> builder = DialogLauncher.createParams();
                    builder.put("key_overlay", true);
                    builder.put("type", "exit_dialog");
                    builder.put("K_THIRD", 0);
                    DialogLauncher.showWithParams(activity, ProtocolNewDialog.class, builder);
                    return;
                }

                DataAnalyzeUtils.cpClickLogin(activity);
                // Dispatch works as follows. 1 finishes a pre-token login or opens screen 0. 2
                // opens screen 3 for channelType. 3 may show the quick-login dialog. 4 logs in
                // with saved credentials. 5 and 6 open screens 7 and 9 with their own listeners. 7
                // and 8 log in with extraParams. Any other value does nothing.
                if (loginType == 1) {
                    boolean handled = handlePreToken(activity, listener);
                    if (handled) {
                        return;
                    }
                    // 进行正常的登录流程
                    resetLoginState(activity, listener);

                } else if (loginType == 2) {
                    resetLoginState(activity, listener);
                    HgActivity.startWithChannel(activity, 3, channelType);
                    return;

                } else if (loginType == 3) {
                    resetLoginState(activity, listener);
                    boolean showQuickLogin = showQuickLoginDialog(activity);
                    if (showQuickLogin) {
                        return;
                    }
                } else if (loginType == 4) {
                    resetLoginState(activity, listener);
                    quickLogin(activity, config, listener);
                    return;
                } else if (loginType == 5) {
                    // Types 5 and 6 set separate listeners on Global and do not call
                    // resetLoginState.
                    Global.getInstance().setApplicationContext(activity.getApplicationContext()).setSuidPasswordListener(listener);
                    HgActivity.start(activity, 7);
                    return;
                } else if (loginType == 6) {
                    Global.getInstance().setApplicationContext(activity.getApplicationContext()).setAccountPasswordListener(listener);
                    HgActivity.start(activity, 9);
                    return;
                } else if (loginType == 7) {
                    // Types 7 and 8 also skip resetLoginState. Only the shared login context may
                    // be updated, inside the called method.
                    loginWithAccount(activity, listener, extraParams);
                    return;
                } else if (loginType == 8) {
                    loginWithSuid(activity, listener, extraParams);
                    return;
                } else {
                    return;
                }

                // Reached only by loginType 1 with no pre-token to handle, and by loginType 3 when
                // no quick-login dialog was shown.
                HgActivity.start(activity, 0);

            } catch (Throwable e) {
                AnalyticsLogger.logError(activity, "g_l_", "auto_fail", e);
                if (null != listener) {
                    Global.getInstance().notifyResult(listener, -1, e.getMessage());
                }
                Logger.e("startLogin Error:" + e.getMessage());
            }
        });
    }

    /**
     * Reads the account and password from the first two extraParams. Fewer than two, or a null
     * array, throws; the catch reports it as -1 with the exception message. Empty values report -2
     * with a localized prompt.
     */
    public static void loginWithAccount(Activity activity, OnResultListener listener, String... extraParams) {
        try {
            final String account = extraParams[0];
            final String password = extraParams[1];
            if (TextUtils.isEmpty(account)) {
                Log.d(logTag, "account name is null..return");
                Global.getInstance().notifyResult(listener, -2, ErrorCode.SUID_ENTER_ID.getLocalizedMessage(activity));
                return;
            }
            if (TextUtils.isEmpty(password)) {
                Log.d(logTag, "account password is null..return");
                Global.getInstance().notifyResult(listener, -2, ErrorCode.SUID_ENTER_PASSWORD.getLocalizedMessage(activity));
                return;
            }
            // An HgActivity is not stored as the login context. Any other activity replaces
            // ConstantUtils.sLoginContext before the request.
            if (!(activity instanceof HgActivity)) {
                ConstantUtils.sLoginContext = activity;
            }
            LoginManager.loginWithAccount(activity, account, password, listener);

        } catch (Throwable e) {
            AnalyticsLogger.logError(activity, "g_l_", "account_fail", e);
            if (null != listener) {
                Global.getInstance().notifyResult(listener, -1, e.getMessage());
            }
            Logger.e("startLoginWithAccount Error:" + e.getMessage());
        }
    }

    /**
     * Runs the same checks as loginWithAccount, with the same SUID prompts and error event, but
     * calls the email login. quickLogin calls it with the saved email and password.
     */
    public static void loginWithEmail(Activity activity, OnResultListener listener, String... extraParams) {
        try {
            final String account = extraParams[0];
            final String password = extraParams[1];
            if (TextUtils.isEmpty(account)) {
                Log.d(logTag, "account name is null..return");
                Global.getInstance().notifyResult(listener, -2, ErrorCode.SUID_ENTER_ID.getLocalizedMessage(activity));
                return;
            }
            if (TextUtils.isEmpty(password)) {
                Log.d(logTag, "account password is null..return");
                Global.getInstance().notifyResult(listener, -2, ErrorCode.SUID_ENTER_PASSWORD.getLocalizedMessage(activity));
                return;
            }
            if (!(activity instanceof HgActivity)) {
                ConstantUtils.sLoginContext = activity;
            }
            LoginManager.loginWithEmail(activity, account, password, listener);

        } catch (Throwable e) {
            AnalyticsLogger.logError(activity, "g_l_", "account_fail", e);
            if (null != listener) {
                Global.getInstance().notifyResult(listener, -1, e.getMessage());
            }
            Logger.e("startLoginWithAccount Error:" + e.getMessage());
        }
    }

    /**
     * Works like loginWithAccount but catches only Exception, so an Error thrown here reaches the
     * caller instead of the listener. Through startLogin it is still caught there.
     */
    public static void loginWithSuid(Activity activity, OnResultListener listener, String... extraParams) {
        try {
            final String suid = extraParams[0];
            final String password = extraParams[1];
            if (TextUtils.isEmpty(suid)) {
                Log.d(logTag, "suid name is null..return");
                Global.getInstance().notifyResult(listener, -2, ErrorCode.SUID_ENTER_ID.getLocalizedMessage(activity));
                return;
            }
            if (TextUtils.isEmpty(password)) {
                Log.d(logTag, "suid password is null..return");
                Global.getInstance().notifyResult(listener, -2, ErrorCode.SUID_ENTER_PASSWORD.getLocalizedMessage(activity));
                return;
            }
            if (!(activity instanceof HgActivity)) {
                ConstantUtils.sLoginContext = activity;
            }
            LoginManager.loginWithSuid(activity, suid, password, listener);

        } catch (Exception e) {
            AnalyticsLogger.logError(activity, "g_l_", "suid_fail", e);
            if (null != listener) {
                Global.getInstance().notifyResult(listener, -1, e.getMessage());
            }
            Logger.e("startLoginWithSuid Error:" + e.getMessage());
        }
    }

    /**
     * Replays the last successful login channel stored in preferences, defaulting to the tourist
     * channel when none is stored. Channel 6 uses the saved suid and password, 9 the saved
     * account, and the email channel the saved email. Any other value that ThirdChannel.create
     * accepts goes through startLogin with loginType 2. Unknown values only log, with no listener
     * callback.
     */
    public static void quickLogin(Activity activity, Config config, OnResultListener listener) {
        int channelType = ConfigUtil.readConfigFromSharedPreferences(activity, DialogKeys.KEY_LAST_LOGIN_TYPE, ThirdChannel.TOURIST.getValueInt());
        Log.d(logTag, "quickLogin...lgk:" + channelType);
        if (channelType == 6) {
            Log.d(logTag, "quickLogin...if suid");
            // Saved values may be missing. loginWithSuid then reports -2 through its empty-value
            // checks instead of sending a request.
            String username = ConfigUtil.readConfigFromSharedPreferences(activity, DialogKeys.KEY_SUID);
            String password = ConfigUtil.readConfigFromSharedPreferences(activity, DialogKeys.KEY_SUID_PASSWORD);
            LoginHelper.loginWithSuid(activity, listener, username, password);
        } else if (channelType == 9) {
            Log.d(logTag, "startTouristLogin...if account");
            String account = ConfigUtil.readConfigFromSharedPreferences(activity, DialogKeys.KEY_ACCOUNT);
            String password = ConfigUtil.readConfigFromSharedPreferences(activity, DialogKeys.KEY_ACCOUNT_PASSWORD);
            LoginHelper.loginWithAccount(activity, listener, account, password);
        } else if (channelType == ThirdChannel.EMAIL_LOGIN.getValueInt()) {
            Log.d(logTag, "startTouristLogin...if account");
            String account = ConfigUtil.readConfigFromSharedPreferences(activity, DialogKeys.KEY_EMAIL);
            String password = ConfigUtil.readConfigFromSharedPreferences(activity, DialogKeys.KEY_EMAIL_PASSWORD);
            LoginHelper.loginWithEmail(activity, listener, account, password);
        } else {
            ThirdChannel thirdChannel = ThirdChannel.create(channelType);
            if (thirdChannel != null) {
                Log.d(logTag, "quickLogin...if " + thirdChannel.name());
                // The login timer is cleared before re-entering startLogin, whose first check
                // after the listener test is LoginTimer.isTooFrequent. The nested call passes no
                // extraParams and is posted to the main thread again.
                LoginTimer.reset(LoginTimer.Action.LOGIN);
                startLogin(activity, config, 2, channelType, listener);
            } else {
                Log.d(logTag, "quickLogin...else");
            }
        }
    }

}
