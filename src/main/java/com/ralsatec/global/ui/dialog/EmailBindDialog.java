/*
 * Dialog that binds an email and a password to the account held in Global's login result.
 * DialogLauncher calls readArguments before show, which supplies the force flag and the source
 * that initViews and the confirm handler read. Confirm checks both fields, then requestForm sends
 * ACTION_BIND_EMAIL with the access token under the loading overlay. On code 0 the email
 * credentials are saved as the last login and the result is marked bound. The dialog then either
 * delivers the login result through deliverLoginResult or closes. Both static helpers take the
 * host or the form as an argument.
 */
package com.ralsatec.global.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsatec.global.R;
import com.ralsatec.global.analyze.DataAnalyzeUtils;
import com.ralsatec.global.constants.ApiConstants;
import com.ralsatec.global.constants.DialogKeys;
import com.ralsatec.global.domain.LoginResult;
import com.ralsatec.global.global.Global;
import com.ralsatec.global.httplibrary.ResponseCallback;
import com.ralsatec.global.internal.view.dialog.DialogLauncher;
import com.ralsatec.global.third.ThirdChannel;
import com.ralsatec.global.ui.dialog.manger.BaseDialog;
import com.ralsatec.global.utils.CommonUtils;
import com.ralsatec.global.utils.ConfigUtil;
import com.ralsatec.global.utils.HttpRequestUtils;
import com.ralsatec.global.widget.fancybuttons.FancyButton;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds an email + password to the logged-in account. On success the email credentials become the
 * last login; with the login source the login result is delivered, else the dialog closes. A
 * forced binding has no close button and ignores back.
 */
public class EmailBindDialog extends BaseDialog {

    /**
     * When true, the close button is hidden, the dialog cannot be canceled and back is ignored.
     */
    public boolean forceBind;
    /**
     * Compared with DialogKeys.SOURCE_LOGIN after a successful bind. The default "" closes the
     * dialog rather than delivering a result.
     */
    public String source = "";

    public LinearLayout closeView;
    public EditText emailEdit;
    public EditText passwordEdit;
    public FancyButton confirmButton;

    public EmailBindDialog(Activity activity) {
        super(activity);
    }

    /**
     * Finishes the host and delivers the stored login result to the login listener as a success.
     */
    public static void deliverLoginResult(Activity host) {
        // Finishes first, dismissing every dialog in the host's stack, even when no result
        // follows.
        DialogLauncher.finish(host);

        LoginResult loginResult = Global.getInstance().getLoginResult();
        // With no stored result the host is still finished, but the listener is never called.
        if (loginResult == null) {
            return;
        }
        Intent data = new Intent();

        // State 0 marks success. The uid, token and userType extras come from the stored result.
        data.putExtra("state", 0);
        data.putExtra("uid", loginResult.getSuid());
        data.putExtra("token", loginResult.getAccessToken());
        data.putExtra("userType", loginResult.getUserType());

        // Saved before delivery, so the cached token and the history already hold this login when
        // the listener runs.
        Global.getInstance().updateLoginUserCache();

        // getLoginType gives "suid" for 6, "account" for 9, the lowercase channel name for 1 or
        // 10, and the number itself otherwise.
        DataAnalyzeUtils.loginUserAccount(host, "1", ThirdChannel.getLoginType(loginResult.getUserType()), "0", "1", "success");

        // noticeLoginResult clears preToken and START_LOGIN, then posts the Intent on the main
        // thread.
        Global.getInstance().noticeLoginResult(Global.getInstance().getLoginListener(), data);
    }

    /**
     * Sends a form's action with the loading overlay up; a failure or a non-zero code shows its
     * message and keeps the form, code 0 runs onDone.
     */
    static void requestForm(BaseDialog form, ApiConstants.ApiAction action, Map<String, Object> params, Runnable onDone) {
        // The overlay is shown before the request and hidden on both outcomes.
        form.showLoading();
        HttpRequestUtils.request(form.getHostContext(), action.getValue(), params, new ResponseCallback<LoginResult>() {
            @Override
            public LoginResult getResponseResultObject() {
                return new LoginResult();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                form.hideLoading();
                CommonUtils.showToast(form.getHostContext(), errorMessage, Toast.LENGTH_SHORT);
            }

            @Override
            public void onSuccess(LoginResult response, boolean codeIsValid) {
                form.hideLoading();
                // Tests the code directly rather than codeIsValid. Any non-zero code shows the
                // server's message and leaves the form open for another try.
                if (response.getCode() != 0) {
                    CommonUtils.showToast(form.getHostContext(), response.getMsg(), Toast.LENGTH_SHORT);
                    return;
                }
                onDone.run();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.hg_sdk_dialog_form;
    }

    @Override
    public void readArguments(Map<String, Object> arguments) {
        super.readArguments(arguments);
        // Falls back to false and "" when the caller passed no such keys.
        forceBind = getArgument(DialogKeys.KEY_FORCE_BIND, false);
        source = getArgument(DialogKeys.KEY_SOURCE, "");
    }

    @Override
    public void onBackPressed() {
        // A forced binding swallows back, so the only way out is a successful bind.
        if (!forceBind) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == closeView) {
            // Pops this dialog. The one beneath is shown, or the host finishes when none is left.
            DialogLauncher.close(hostActivity);

        } else if (v == confirmButton) {
            // Only the email is trimmed, so spaces in the password are kept and sent.
            final String email = emailEdit.getText().toString().trim();
            final String password = passwordEdit.getText().toString();
            LoginResult loginResult = Global.getInstance().getLoginResult();
            if (TextUtils.isEmpty(email)) {
                CommonUtils.showToast(hostActivity, getString(R.string.hg_dlg_enter_email), Toast.LENGTH_SHORT);
                return;
            }
            if (TextUtils.isEmpty(password)) {
                CommonUtils.showToast(hostActivity, getString(R.string.hg_dlg_enter_password), Toast.LENGTH_SHORT);
                return;
            }
            // With no login result there is no token to send, and the click does nothing.
            if (loginResult == null) {
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("accessToken", loginResult.getAccessToken());
            params.put("email", email);
            params.put("password", password);

            // The lambda runs only on code 0 and captures the email and password exactly as they
            // were sent.
            requestForm(this, ApiConstants.ApiAction.ACTION_BIND_EMAIL, params, () -> {
                ConfigUtil.writeConfig2SharedPreferences(hostActivity, DialogKeys.KEY_EMAIL, email);
                ConfigUtil.writeConfig2SharedPreferences(hostActivity, DialogKeys.KEY_EMAIL_PASSWORD, password);
                // Saves login type 10, so the next quick login uses the email just bound.
                ConfigUtil.writeConfig2SharedPreferences(hostActivity, DialogKeys.KEY_LAST_LOGIN_TYPE, ThirdChannel.EMAIL_LOGIN.getValueInt());

                LoginResult current = Global.getInstance().getLoginResult();
                if (current != null) {
                    // Updates the cached result in memory only; no new reply is fetched.
                    current.setEmailBindStatus(1);
                }

                // Inside the login flow the bind completes the login; anywhere else it just
                // closes.
                if (source.equals(DialogKeys.SOURCE_LOGIN)) {
                    deliverLoginResult(hostActivity);
                } else {
                    DialogLauncher.close(hostActivity);
                }
            });
        }
    }

    @Override
    public void initViews() {
        ((TextView) findView(R.id.txt_title)).setText(getString(R.string.hg_dlg_bind_email_title));

        closeView = (LinearLayout) findView(R.id.img_close);
        // Relies on readArguments having run first, as DialogLauncher ensures before show.
        closeView.setVisibility(forceBind ? View.GONE : View.VISIBLE);
        closeView.setOnClickListener(this);
        setCancelable(!forceBind);

        emailEdit = (EditText) findView(R.id.edit_id);
        emailEdit.setHint(getString(R.string.hg_dlg_hint_email));
        // Email input type for this field, which the shared form layout names edit_id.
        emailEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        passwordEdit = (EditText) findView(R.id.edit_password);

        confirmButton = (FancyButton) findView(R.id.btn_confirm);
        confirmButton.setText(getString(R.string.hg_dlg_bind));
        confirmButton.setOnClickListener(this);

        // The shared form layout has a guest button that this dialog does not use.
        findView(R.id.btn_guest).setVisibility(View.GONE);
    }

    @Override
    public void applyLayoutParams() {
        super.applyLayoutParams();
        // Applies LoginQuicklyDialog's form sizing on top of the base parameters.
        LoginQuicklyDialog.applyFormLayoutParams(this);
    }
}
