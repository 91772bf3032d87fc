/*
 * Sets a password for the SUID passed in. readArguments takes the SUID, token and source, and
 * initViews shows the SUID read-only. Confirm refuses an empty password, then sends SUID, token
 * and password through EmailBindDialog.requestForm. Its callback saves the SUID, the password and
 * a last-login type to preferences, then either hands the login result on or closes.
 */
package com.ralsatec.global.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsatec.global.R;
import com.ralsatec.global.constants.ApiConstants;
import com.ralsatec.global.constants.DialogKeys;
import com.ralsatec.global.internal.view.dialog.DialogLauncher;
import com.ralsatec.global.ui.dialog.manger.BaseDialog;
import com.ralsatec.global.utils.CommonUtils;
import com.ralsatec.global.utils.ConfigUtil;
import com.ralsatec.global.widget.fancybuttons.FancyButton;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the account's SUID and sets its password on the server. On success the SUID credentials
 * become the last login; with the login source the login result is delivered, else the dialog
 * closes.
 */
public class SaveAccountDialog extends BaseDialog {

    /**
     * Empty defaults mean a missing argument yields an empty field and an empty request value,
     * never null.
     */
    public String suid = "";
    public String accessToken = "";
    public String source = "";

    public LinearLayout closeView;
    public EditText suidEdit;
    public EditText passwordEdit;
    public FancyButton confirmButton;

    public SaveAccountDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hg_sdk_dialog_form;
    }

    @Override
    public void readArguments(Map<String, Object> arguments) {
        super.readArguments(arguments);
        suid = getArgument("suid", "");
        accessToken = getArgument("accessToken", "");
        source = getArgument(DialogKeys.KEY_SOURCE, "");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == closeView) {
            // Closing leaves without contacting the server or saving anything.
            DialogLauncher.close(hostActivity);

        } else if (v == confirmButton) {
            // The password is not trimmed; only an empty string is refused, so "  " is sent.
            final String password = passwordEdit.getText().toString();
            if (TextUtils.isEmpty(password)) {
                CommonUtils.showToast(hostActivity, getString(R.string.hg_dlg_enter_password), Toast.LENGTH_SHORT);
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("accessToken", accessToken);
            params.put("suid", suid);
            params.put("password", password);

            // The callback's timing and the request's error handling are decided inside
            // requestForm.
            EmailBindDialog.requestForm(this, ApiConstants.ApiAction.ACTION_SET_SUID_PASSWORD, params, () -> {
                ConfigUtil.writeConfig2SharedPreferences(hostActivity, DialogKeys.KEY_SUID, suid);
                ConfigUtil.writeConfig2SharedPreferences(hostActivity, DialogKeys.KEY_SUID_PASSWORD, password);
                ConfigUtil.writeConfig2SharedPreferences(hostActivity, DialogKeys.KEY_LAST_LOGIN_TYPE, 6);

                // Only the login source delivers the login result; because source defaults to "",
                // a missing source falls through to close.
                if (source.equals(DialogKeys.SOURCE_LOGIN)) {
                    EmailBindDialog.deliverLoginResult(hostActivity);
                } else {
                    DialogLauncher.close(hostActivity);
                }
            });
        }
    }

    @Override
    public void initViews() {
        ((TextView) findView(R.id.txt_title)).setText(getString(R.string.hg_dlg_save_account_title));

        closeView = (LinearLayout) findView(R.id.img_close);
        closeView.setOnClickListener(this);

        suidEdit = (EditText) findView(R.id.edit_id);
        suidEdit.setText(suid);
        // The field is disabled, so the SUID sent is always the argument, never edited text.
        suidEdit.setEnabled(false);
        passwordEdit = (EditText) findView(R.id.edit_password);

        confirmButton = (FancyButton) findView(R.id.btn_confirm);
        confirmButton.setText(getString(R.string.hg_dlg_save));
        confirmButton.setOnClickListener(this);

        // The shared form layout's guest button is not used here.
        findView(R.id.btn_guest).setVisibility(View.GONE);
    }

    @Override
    public void applyLayoutParams() {
        super.applyLayoutParams();
        LoginQuicklyDialog.applyFormLayoutParams(this);
    }
}
