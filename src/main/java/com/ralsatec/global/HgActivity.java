package com.ralsatec.global;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralsatec.global.global.Global;
import com.ralsatec.global.internal.view.dialog.DialogLauncher;
import com.ralsatec.global.manager.LoginManager;
import com.ralsatec.global.third.ThirdChannel;
import com.ralsatec.global.ui.dialog.LoginHistoryDialog;
import com.ralsatec.global.ui.dialog.LoginQuicklyDialog;
import com.ralsatec.global.ui.dialog.manger.BaseDialog;

import java.util.List;
import java.util.Map;

/**
 * Host activity of the SDK dialogs. Shows the dialog DialogLauncher started it for, else the one
 * named by "type": 0 login (history if any, else the login page), 3 channel login, 7 SUID +
 * password, 9 account + password, 10 login history.
 */
public class HgActivity extends Activity {

    public static void start(Activity activity, int type) {
        startWithChannel(activity, type, -1);
    }

    /**
     * Same as start; used from a host that is finishing.
     */
    public static void launch(Activity activity, int type) {
        start(activity, type);
    }

    public static void startWithChannel(Activity activity, int type, int channelType) {
        activity.startActivity(new Intent(activity, HgActivity.class)
                .putExtra("type", type).putExtra("channelType", channelType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DialogLauncher.showPending(this)) {
            return;
        }
        switch (getIntent().getIntExtra("type", -1)) {
            case 0:
                List<?> history = Global.getInstance().getLoginHistory();
                show(history != null && !history.isEmpty() ? LoginHistoryDialog.class : LoginQuicklyDialog.class, null);
                break;
            case 3:
                loginWithChannel(getIntent().getIntExtra("channelType", -1));
                break;
            case 7:
                show(LoginQuicklyDialog.class, "suid");
                break;
            case 9:
                show(LoginQuicklyDialog.class, "account");
                break;
            case 10:
                show(LoginHistoryDialog.class, null);
                break;
            default:
                // Nothing to show.
                finish();
        }
    }

    private void show(Class<? extends BaseDialog> dialogClass, String loginMode) {
        Map<String, Object> params = DialogLauncher.newParams();
        if (loginMode != null) {
            params.put("login_mode", loginMode);
        }
        DialogLauncher.showDialog(this, dialogClass, params, false);
    }

    /**
     * Logs in with the channel without a dialog; the result goes on to the login listener.
     */
    private void loginWithChannel(int channelType) {
        if (ThirdChannel.create(channelType) == ThirdChannel.TOURIST) {
            LoginManager.loginAsTourist(this, data -> {
                // Called with a result only when no further dialog (cancellation tip, email bind)
                // took over this host.
                DialogLauncher.finish(this);
                OnResultListener listener = Global.getInstance().getLoginListener();
                if (listener != null) {
                    listener.onResult(data);
                }
            });
        } else {
            Global.getInstance().notifyResult(Global.getInstance().getLoginListener(), -1, "Unknown channel: " + channelType);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        DialogLauncher.pop(this);
    }

    @Override
    protected void onDestroy() {
        DialogLauncher.release(this);
        super.onDestroy();
    }
}
