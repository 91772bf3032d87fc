/*
 * Offers, after login, to save the account or to bind an email. The save button opens
 * SaveAccountDialog with the current login's SUID and token, and the bind button opens
 * EmailBindDialog; both pass key_overlay true. Implementing OnCancelListener makes BaseDialog's
 * constructor install onCancel instead of handleCancel, so every way out goes through leave.
 */
package com.ralsatec.global.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatec.global.R;
import com.ralsatec.global.domain.LoginResult;
import com.ralsatec.global.global.Global;
import com.ralsatec.global.internal.view.dialog.DialogLauncher;
import com.ralsatec.global.ui.dialog.manger.BaseDialog;
import com.ralsatec.global.widget.fancybuttons.FancyButton;

import java.util.Map;

/**
 * Offers to save the account (SUID password) or to bind an email. For type "pay_layout" leaving
 * closes the dialog; every other type finishes the host.
 */
public class RelationDialog extends BaseDialog implements DialogInterface.OnCancelListener {

    /**
     * Starts as "" so leave can compare without a null check.
     */
    public String dialogType = "";

    public LinearLayout closeView;
    public FancyButton cancelButton;
    public FancyButton confirmButton;

    public RelationDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hg_sdk_dialog_public_tips;
    }

    @Override
    public void readArguments(Map<String, Object> arguments) {
        super.readArguments(arguments);
        // A missing "type" keeps "", which leads leave to finish the host.
        dialogType = getArgument("type", "");
    }

    /**
     * Back and outside touches leave as the close button does.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        leave();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == closeView) {
            leave();

        } else if (v == cancelButton) {
            // This button is labelled "save account", not cancel.
            DialogLauncher.ParamBuilder<String, Object> params = createParams();
            LoginResult loginResult = Global.getInstance().getLoginResult();

            params.put("key_overlay", true);
            // Without a login result no suid or accessToken is put, and SaveAccountDialog falls
            // back to its empty defaults.
            if (loginResult != null) {
                params.put("suid", loginResult.getSuid());
                params.put("accessToken", loginResult.getAccessToken());
            }
            DialogLauncher.showDialog(hostActivity, SaveAccountDialog.class, params, true);

        } else if (v == confirmButton) {
            DialogLauncher.ParamBuilder<String, Object> params = createParams();

            params.put("key_overlay", true);
            DialogLauncher.showDialog(hostActivity, EmailBindDialog.class, params, true);
        }
    }

    public final void leave() {
        // The type must match "pay_layout" exactly; any other value, including "", finishes the
        // host.
        if (dialogType.equals("pay_layout")) {
            DialogLauncher.close(hostActivity);
        } else {
            DialogLauncher.finish(hostActivity);
        }
    }

    @Override
    public void initViews() {
        ((TextView) findView(R.id.txt_title)).setText(getString(R.string.hg_dlg_relation_title));

        ((TextView) findView(R.id.txt_content_gravity_left_default)).setText(getString(R.string.hg_dlg_relation_content));

        closeView = (LinearLayout) findView(R.id.img_close);
        closeView.setOnClickListener(this);

        cancelButton = (FancyButton) findView(R.id.btn_cancel);
        cancelButton.setText(getString(R.string.hg_dlg_save_account));
        cancelButton.setOnClickListener(this);

        confirmButton = (FancyButton) findView(R.id.btn_confirm);
        confirmButton.setText(getString(R.string.hg_dlg_bind_email));
        confirmButton.setOnClickListener(this);

        // The shared tips layout's agreement text is hidden here.
        findView(R.id.txt_user_agreement).setVisibility(View.GONE);
    }

    @Override
    public void applyLayoutParams() {
        super.applyLayoutParams();

        // Unlike the form dialogs, this one uses a fixed width and a fixed height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(getDialogWidth(), getDialogHeight());

        params.gravity = Gravity.CENTER;
        findView(R.id.layout_root).setLayoutParams(params);
    }
}
