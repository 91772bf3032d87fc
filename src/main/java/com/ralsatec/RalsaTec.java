/*
 * Serves the game as a singleton that passes init, login, logout, payment, exit and role reports
 * to the SDK's internals, and sends each outcome to the listener the game set. init must run
 * first. It reads the asset config, stores it in Global and starts the server config request, and
 * login then passes that config to LoginHelper. A login result updates currentUser, which decides
 * whether the login or the switch-account listener hears it. A successful logout clears
 * currentUser and Global's login. The lifecycle hooks only log.
 */
package com.ralsatec;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;

import com.ralsatec.bean.OrderInfo;
import com.ralsatec.bean.RoleInfo;
import com.ralsatec.bean.UserInfo;
import com.ralsatec.global.Config;
import com.ralsatec.global.OnResultListener;
import com.ralsatec.global.R;
import com.ralsatec.global.analyze.DataAnalyzeUtils;
import com.ralsatec.global.constants.ApiConstants;
import com.ralsatec.global.domain.LoginResult;
import com.ralsatec.global.domain.LogoutResponse;
import com.ralsatec.global.global.Global;
import com.ralsatec.global.global.InitState;
import com.ralsatec.global.httplibrary.ResponseCallback;
import com.ralsatec.global.manager.LoginManager;
import com.ralsatec.global.utils.HttpRequestUtils;
import com.ralsatec.global.utils.Logger;
import com.ralsatec.global.utils.LoginHelper;
import com.ralsatec.listener.IExitListener;
import com.ralsatec.listener.IInitListener;
import com.ralsatec.listener.ILoginListener;
import com.ralsatec.listener.ILogoutListener;
import com.ralsatec.listener.IPayListener;
import com.ralsatec.listener.ISwitchAccountListener;
import com.store.billing.StoreBilling;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's entry point for the game: init, login, logout, pay, exit and role reports.
 */
public final class RalsaTec {
    private static final String TAG = "hgsdk.RalsaTec";
    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares the same listeners and current user.
     */
    private static final RalsaTec INSTANCE = new RalsaTec();

    /**
     * Any listener may stay null. Every call site checks before invoking, so an unset listener
     * simply misses its events.
     */
    private IInitListener initListener;
    private ILoginListener loginListener;
    private ILogoutListener logoutListener;
    private ISwitchAccountListener switchAccountListener;
    private IExitListener exitListener;
    private IPayListener payListener;

    private Config config;
    /**
     * The last user a login delivered, null before any login and after a logout. Its uid is
     * compared with the next login's uid to tell a fresh login from an account switch.
     */
    private UserInfo currentUser;

    private RalsaTec() {
    }

    public static RalsaTec getInstance() {
        return INSTANCE;
    }

    /**
     * Set this before init. init hands the listener to Global at that moment, and a later change
     * does not reach Global.
     */
    public void setInitListener(IInitListener listener) {
        initListener = listener;
    }

    public void setLoginListener(ILoginListener listener) {
        loginListener = listener;
    }

    public void setLogoutListener(ILogoutListener listener) {
        logoutListener = listener;
    }

    public void setSwitchAccountListener(ISwitchAccountListener listener) {
        switchAccountListener = listener;
    }

    public void setExitListener(IExitListener listener) {
        exitListener = listener;
    }

    public void setPayListener(IPayListener listener) {
        payListener = listener;
    }

    public void onCreate(Activity activity) {
        // Only stores the application context. It reads no config and starts no request.
        Global.getInstance().setApplicationContext(activity.getApplicationContext());
    }

    /**
     * Reads the config from the assets and asks the server's config; the outcome reaches the init
     * listener.
     */
    public void init(Activity activity) {
        // Done before the config read, so Global holds the context and listener whichever way init
        // ends.
        Global.getInstance().setApplicationContext(activity.getApplicationContext()).setInitListener(initListener);
        try {
            config = Config.fromAssets(activity);
        } catch (Exception e) {
            Logger.e(TAG, "config: " + e);
            // A missing or malformed asset ends init here: Global gets no config, the Start step
            // is not marked and no server request is made.
            if (initListener != null) {
                initListener.onFailed("Config missing: " + e.getMessage());
            }
            return;
        }
        // The config is stored and the Start step marked before the request, so the server config
        // fetch begins only after the asset config is in Global.
        Global.getInstance().setConfig(config);
        InitState.markDone(InitState.InitStep.Start);
        LoginManager.requestConfig(activity);
    }

    public void login(Activity activity) {
        // Uses the config field that init filled, which stays null until an init succeeds. The
        // result comes back through loginResultListener.
        LoginHelper.startLogin(activity, config, 1, 0, loginResultListener);
    }

    private final OnResultListener loginResultListener = new OnResultListener() {
        @Override
        public void onResult(Intent data) {
            // A missing "state" reads as -1, so only an explicit 0 counts as success. A failure
            // leaves currentUser unchanged.
            if (data.getIntExtra("state", -1) != 0) {
                if (loginListener != null) {
                    loginListener.onFailed(data.getStringExtra("msg"));
                }
                return;
            }
            LoginResult result = Global.getInstance().getLoginResult();
            // uid and token come from the intent, while the username comes from Global's cached
            // login result, or is empty when there is none.
            UserInfo user = new UserInfo(data.getStringExtra("uid"), result == null ? "" : result.getUsername(), data.getStringExtra("token"));
            // Example: user A logs in while currentUser is null, so the login listener hears it. A
            // logs in again and the login listener hears it again. Then B logs in, only the
            // switch-account listener hears it, and currentUser becomes B.
            boolean switched = currentUser != null && !currentUser.getUid().equals(user.getUid());
            currentUser = user;
            if (switched) {
                if (switchAccountListener != null) {
                    switchAccountListener.onSuccess(user);
                }
            } else if (loginListener != null) {
                loginListener.onSuccess(user);
            }
        }
    };

    public void logout(Activity activity) {
        LoginResult result = Global.getInstance().getLoginResult();
        if (result == null) {
            if (logoutListener != null) {
                logoutListener.onFailed("Not logged in.");
            }
            return;
        }
        // accessToken is the cached login's token, and type is always sent as 0.
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", result.getAccessToken());
        params.put("type", 0);
        HttpRequestUtils.request(activity, ApiConstants.ApiAction.ACTION_LOGOUT.getValue(), params, new ResponseCallback<LogoutResponse>() {
            @Override
            public LogoutResponse getResponseResultObject() {
                return new LogoutResponse();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (logoutListener != null) {
                    logoutListener.onFailed(errorMessage);
                }
            }

            @Override
            public void onSuccess(LogoutResponse response, boolean codeIsValid) {
                // A reply with a non-zero code is routed to onFailure, so the logout listener gets
                // the server's message and the login state stays as it was.
                if (response.getCode() != 0) {
                    onFailure(response.getCode(), response.getMsg());
                    return;
                }
                // Clearing Global and currentUser together means the next login is reported as a
                // fresh login, never as a switch.
                Global.getInstance().clearLogin();
                currentUser = null;
                if (logoutListener != null) {
                    logoutListener.onSuccess();
                }
            }
        });
    }

    /**
     * Hands the order to the store's billing; its answer reaches the pay listener.
     */
    public void pay(Activity activity, OrderInfo orderInfo, RoleInfo roleInfo) {
        // The role is stored in Global before the purchase starts, replacing the role of any
        // earlier payment or role report.
        Global.getInstance().setRoleInfoResult(roleInfo);
        // The order's goods id, amount, CP order id and extra params go to the billing call in
        // that order. The listener only forwards each answer to payListener.
        StoreBilling.purchase(activity, orderInfo.getGoodsId(), orderInfo.getAmount(), orderInfo.getCpOrderId(), orderInfo.getExtraParams(), new StoreBilling.PurchaseListener() {
            @Override
            public void onPurchased(String extras, String payWay, String orderNo) {
                if (payListener != null) {
                    payListener.onSuccess(extras, payWay, orderNo);
                }
            }

            @Override
            public void onFailed(String code, String message) {
                if (payListener != null) {
                    payListener.onFailed(code, message);
                }
            }
        });
    }

    /**
     * Always true, because exit shows the SDK's own confirmation dialog.
     */
    public boolean isChannelHasExitDialog() {
        return true;
    }

    public void exit(Activity activity) {
        // Confirm reports success. Cancel calls dialog.cancel(), which fires the cancel listener,
        // so both Cancel and the back key end in onFailed.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.hg_sdk_exit_title)
                .setMessage(R.string.hg_sdk_exit_message)
                .setPositiveButton(R.string.hg_sdk_confirm, (dialog, which) -> {
                    if (exitListener != null) {
                        exitListener.onSuccess();
                    }
                })
                .setNegativeButton(R.string.hg_sdk_cancel, (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> {
                    if (exitListener != null) {
                        exitListener.onFailed("Exit cancelled.");
                    }
                })
                .show();
    }

    public void enterGame(Activity activity, RoleInfo roleInfo) {
        reportRole(activity, "g_enter_game", roleInfo);
    }

    public void createNewRole(Activity activity, RoleInfo roleInfo) {
        reportRole(activity, "g_create_role", roleInfo);
    }

    public void roleLevelUp(Activity activity, RoleInfo roleInfo) {
        reportRole(activity, "g_role_level_up", roleInfo);
    }

    /**
     * Stores the role in Global, then sends a bury point under the given event name. Step, result
     * and message are fixed at "1", "1" and "success".
     */
    private void reportRole(Activity activity, String event, RoleInfo roleInfo) {
        Global.getInstance().setRoleInfoResult(roleInfo);
        DataAnalyzeUtils.buriedPoint(activity, event, "1", "1", "success");
    }

    /**
     * This and the lifecycle hooks below only write debug lines and change no SDK state.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Logger.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        Logger.d(TAG, "onNewIntent " + intent);
    }

    public void onConfigurationChanged(Activity activity, Configuration config) {
        Logger.d(TAG, "onConfigurationChanged " + config.orientation);
    }

    public void onStart(Activity activity) {
        Logger.d(TAG, "onStart");
    }

    public void onResume(Activity activity) {
        Logger.d(TAG, "onResume");
    }

    public void onPause(Activity activity) {
        Logger.d(TAG, "onPause");
    }

    public void onStop(Activity activity) {
        Logger.d(TAG, "onStop");
    }

    public void onRestart(Activity activity) {
        Logger.d(TAG, "onRestart");
    }

    public void onDestroy(Activity activity) {
        Logger.d(TAG, "onDestroy");
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Logger.d(TAG, "onRequestPermissionsResult " + requestCode + " " + permissions.length);
    }
}
