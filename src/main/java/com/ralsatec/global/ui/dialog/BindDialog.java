/*
 * Reminds a guest account to save its account, offering a save button, a "no more tips" button and
 * a close view. Saving opens RelationDialog with the same type. "No more tips" and the back key
 * both write two preference flags before closing the host, while the close view closes it without
 * writing anything. A dialogType of "pay_layout" chooses DialogLauncher.close over finish on every
 * exit path. onDismiss also closes the host, but only when the key_not_show argument is 0.
 */
package com.ralsatec.global.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatec.global.R;
import com.ralsatec.global.constants.DialogKeys;
import com.ralsatec.global.internal.view.dialog.DialogLauncher;
import com.ralsatec.global.ui.dialog.manger.BaseDialog;
import com.ralsatec.global.utils.ConfigUtil;
import com.ralsatec.global.utils.Logger;
import com.ralsatec.global.widget.fancybuttons.FancyButton;

import java.util.Map;

public class BindDialog extends BaseDialog {

    public LinearLayout closeView;
    public FancyButton cancelButton;
    public FancyButton confirmButton;

    /**
     * Comes from the "type" argument and defaults to "". "pay_layout" selects close instead of
     * finish, and the value is forwarded to RelationDialog.
     */
    public String dialogType;
    /**
     * Comes from "key_not_show" and defaults to 1, so dismissing leaves the host open unless 0 was
     * passed.
     */
    public int notShowValue;

    public BindDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hg_sdk_dialog_public_tips;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Only a value of 0 makes a dismiss close or finish the host; any other value leaves that
        // to the caller.
        if (notShowValue == 0) {
            if (dialogType.equals("pay_layout")) {
                DialogLauncher.close(hostActivity);

            } else {
                DialogLauncher.finish(hostActivity);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Writes the flags and navigates first, then runs the base back handling.
        dismissAndNavigate();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == cancelButton) {
            dismissAndNavigate();

        } else if (v == confirmButton) {
            // The parameters start from createParams(). The overlay flag and the type are added so
            // RelationDialog opens in the same host.
            DialogLauncher.ParamBuilder<String, Object> params = createParams();

            params.put("key_overlay", true);
            params.put("type", dialogType);
            DialogLauncher.showDialog(hostActivity, RelationDialog.class, params, true);

        } else if (v == closeView) {
            // Leaves without writing the no-more-tips flags, so the reminder can appear again.
            if (dialogType.equals("pay_layout")) {
                DialogLauncher.close(hostActivity);

            } else {
                DialogLauncher.finish(hostActivity);
            }
        }
    }

    @Override
    public void setContentView(View view) {
        // Same full-screen window setup as BaseWebDialog: the content and the window are both
        // MATCH_PARENT and centred.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        setContentView(view, params);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; //设置宽度
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT; //设置高度
        lp.gravity = Gravity.CENTER; //设置位置

        dialogWindow.setAttributes(lp);
    }

    @Override
    public void readArguments(Map<String, Object> arguments) {
        super.readArguments(arguments);
        // Logs the parsed value to help trace why a dismiss did or did not close the host.
        notShowValue = getArgument("key_not_show", 1);
        Logger.d("BindDialog", "bind:" + notShowValue);
        dialogType = getArgument("type", "");
    }

    /**
     * Init view components
     */
    @Override
    public void initViews() {
        ((TextView) findView(R.id.txt_title)).setText(getString(R.string.hg_str_reminder));

        ((TextView) findView(R.id.txt_content_gravity_left_default)).setText(getString(R.string.hg_sdk_tourist_tips));

        // Unlike the account-cancellation tip dialog, this close view stays visible.
        closeView = (LinearLayout) findView(R.id.img_close);
        closeView.setOnClickListener(this);

        cancelButton = (FancyButton) findView(R.id.btn_cancel);
        cancelButton.setText(getString(R.string.hg_str_no_more_tips));
        cancelButton.setOnClickListener(this);

        confirmButton = (FancyButton) findView(R.id.btn_confirm);
        confirmButton.setText(getString(R.string.hg_str_save_account));
        confirmButton.setOnClickListener(this);

        // The shared tips layout has a user-agreement line that this dialog hides.
        TextView txt_user_agreement = (TextView) findView(R.id.txt_user_agreement);

        txt_user_agreement.setVisibility(View.GONE);
    }

    @Override
    public void applyLayoutParams() {
        super.applyLayoutParams();

        // Uses the base dialog size without the 1.077 height stretch of the account-cancellation
        // tip dialog.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(getDialogWidth(), getDialogHeight());

        params.gravity = Gravity.CENTER;
        findView(R.id.layout_root).setLayoutParams(params);
    }

    public final void dismissAndNavigate() {
        // Writes "isPoint" as the int 1 and KEY_NO_MORE_TIPS as the string "1". Readers must use
        // the matching types.
        ConfigUtil.writeConfig2SharedPreferences(hostActivity, "isPoint", 1);
        ConfigUtil.writeConfig2SharedPreferences(hostActivity, DialogKeys.KEY_NO_MORE_TIPS, "1");

        if (dialogType.equals("pay_layout")) {
            DialogLauncher.close(hostActivity);

        } else {
            DialogLauncher.finish(hostActivity);
        }
    }
}
