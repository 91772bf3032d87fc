/*
 * Logs in with id and password, or as guest, in one of three page variants. readArguments sets
 * loginMode and defaultPage, and initViews reads both for the title, hint and guest button, so
 * arguments must be read before the dialog is created. getTargetListener picks where results go,
 * and createLoginListener wraps that target so success finishes the host first. Other dialogs
 * reuse the two static helpers.
 */
package com.ralsatec.global.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsatec.global.OnResultListener;
import com.ralsatec.global.R;
import com.ralsatec.global.global.Global;
import com.ralsatec.global.internal.view.dialog.DialogLauncher;
import com.ralsatec.global.manager.LoginManager;
import com.ralsatec.global.ui.dialog.manger.BaseDialog;
import com.ralsatec.global.utils.CommonUtils;
import com.ralsatec.global.utils.LoginHelper;
import com.ralsatec.global.utils.StringUtil;
import com.ralsatec.global.widget.fancybuttons.FancyButton;

import java.util.Map;

/**
 * The login page: id + password with a login button, plus a guest button on the default page.
 * "login_mode" "suid" logs in with SUID (result to the suid-password listener); "account", given
 * explicitly, logs in with account (account-password listener); without it, the default page logs
 * in with account or as guest (login listener).
 */
public class LoginQuicklyDialog extends BaseDialog {

    public static final String KEY_LOGIN_MODE = "login_mode";
    public static final String MODE_SUID = "suid";
    public static final String MODE_ACCOUNT = "account";

    /**
     * Defaults used when no arguments are read: the default page in account mode.
     */
    public String loginMode = MODE_ACCOUNT;
    public boolean defaultPage = true;

    public LinearLayout closeView;
    public EditText idEdit;
    public EditText passwordEdit;
    public FancyButton confirmButton;
    public FancyButton guestButton;

    public LoginQuicklyDialog(Activity activity) {
        super(activity);
    }

    /**
     * The listener given to a login: success finishes the host and hands the result to target; a
     * failure shows its message and keeps the page.
     */
    public static OnResultListener createLoginListener(Activity host, OnResultListener target) {
        // Only state 0 counts as success; a missing state reads as -1, so it is treated as a
        // failure and toasted.
        return data -> {
            if (data.getIntExtra("state", -1) == 0) {
                // The host is finished before the target is notified, so the page is gone when the
                // listener runs.
                DialogLauncher.finish(host);
                Global.getInstance().noticeLoginResult(target, data);
            } else {
                CommonUtils.showToast(host, data.getStringExtra("msg"), Toast.LENGTH_SHORT);
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.hg_sdk_dialog_form;
    }

    @Override
    public void readArguments(Map<String, Object> arguments) {
        super.readArguments(arguments);
        // A null default makes a missing or null argument count as empty.
        String mode = getArgument(KEY_LOGIN_MODE, null);
        // Examples: "suid" gives defaultPage false with SUID mode; "" gives the default page in
        // account mode; "phone" gives defaultPage false with loginMode "phone", which is not SUID,
        // so it uses the account title, hint, login and listener.
        defaultPage = StringUtil.isEmpty(mode);
        loginMode = defaultPage ? MODE_ACCOUNT : mode;
    }

    public boolean isSuidMode() {
        return MODE_SUID.equals(loginMode);
    }

    public OnResultListener getTargetListener() {
        if (isSuidMode()) {
            return Global.getInstance().getSuidPasswordListener();
        }
        // Outside SUID mode the default page reports to the login listener, and any explicit mode
        // reports to the account-password listener.
        return defaultPage ? Global.getInstance().getLoginListener() : Global.getInstance().getAccountPasswordListener();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == closeView) {
            Global.getInstance().notifyResult(getTargetListener(), -3, "cancel");
            DialogLauncher.finish(hostActivity);

        } else if (v == guestButton) {
            LoginManager.loginAsTourist(hostActivity, createLoginListener(hostActivity, getTargetListener()));

        } else if (v == confirmButton) {
            // The id is trimmed but the password is not, so spaces inside or around a password are
            // sent as typed.
            String id = idEdit.getText().toString().trim();
            String password = passwordEdit.getText().toString();
            // A fresh wrapper is built for each tap around the listener chosen by the current
            // mode.
            OnResultListener listener = createLoginListener(hostActivity, getTargetListener());
            // Empty fields come back from LoginHelper as -2 with a localized message.
            if (isSuidMode()) {
                LoginHelper.loginWithSuid(hostActivity, listener, id, password);
            } else {
                LoginHelper.loginWithAccount(hostActivity, listener, id, password);
            }
        }
    }

    @Override
    public void initViews() {
        // The default page always uses the general title; otherwise the mode picks the SUID or
        // account title.
        int title = defaultPage ? R.string.hg_dlg_login_title : isSuidMode() ? R.string.hg_dlg_login_suid_title : R.string.hg_dlg_login_account_title;
        ((TextView) findView(R.id.txt_title)).setText(getString(title));

        closeView = (LinearLayout) findView(R.id.img_close);
        closeView.setOnClickListener(this);

        idEdit = (EditText) findView(R.id.edit_id);
        idEdit.setHint(getString(isSuidMode() ? R.string.hg_dlg_hint_suid : R.string.hg_dlg_hint_account));
        passwordEdit = (EditText) findView(R.id.edit_password);

        confirmButton = (FancyButton) findView(R.id.btn_confirm);
        confirmButton.setText(getString(R.string.hg_dlg_login));
        confirmButton.setOnClickListener(this);

        guestButton = (FancyButton) findView(R.id.btn_guest);
        guestButton.setText(getString(R.string.hg_dlg_guest_login));
        // The guest login is offered only on the default page.
        guestButton.setVisibility(defaultPage ? View.VISIBLE : View.GONE);
        guestButton.setOnClickListener(this);
    }

    @Override
    public void applyLayoutParams() {
        super.applyLayoutParams();
        applyFormLayoutParams(this);
    }

    /**
     * The form layouts keep the dialog width and wrap their height, centred.
     */
    static void applyFormLayoutParams(BaseDialog dialog) {
        // Width comes from the shared dialog dimension, and height wraps the content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dialog.getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

        params.gravity = Gravity.CENTER;
        // Every layout passed here must contain layout_root, or findView returns null and this
        // call throws.
        dialog.findView(R.id.layout_root).setLayoutParams(params);
    }
}
