/*
 * Lists the saved login history as one button per account and logs in again with the tapped
 * entry's access token. The result goes through LoginQuicklyDialog.createLoginListener to the
 * global login listener. initViews builds the rows, and BaseDialog.onCreate calls it only after
 * the layout is inflated. The sizing is shared with the login form.
 */
package com.ralsatec.global.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatec.global.R;
import com.ralsatec.global.domain.LoginResult;
import com.ralsatec.global.global.Global;
import com.ralsatec.global.internal.view.dialog.DialogLauncher;
import com.ralsatec.global.manager.LoginManager;
import com.ralsatec.global.ui.dialog.manger.BaseDialog;
import com.ralsatec.global.utils.StringUtil;
import com.ralsatec.global.widget.fancybuttons.FancyButton;

/**
 * The accounts of the login history, one button each: tapping one logs in again with its token.
 * "Other account" opens the login page above this one.
 */
public class LoginHistoryDialog extends BaseDialog {

    public LinearLayout closeView;
    public LinearLayout listLayout;
    public FancyButton otherAccountButton;

    public LoginHistoryDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hg_sdk_dialog_history;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == closeView) {
            // Cancelling reports code -3 with "cancel" to the login listener, the same code
            // LoginQuicklyDialog sends from its close button.
            Global.getInstance().notifyResult(Global.getInstance().getLoginListener(), -3, "cancel");
            DialogLauncher.finish(hostActivity);

        } else if (v == otherAccountButton) {
            // The params carry no login_mode, so LoginQuicklyDialog reads an empty mode and opens
            // as its default page, with the guest button, reporting to the login listener.
            DialogLauncher.showDialog(hostActivity, LoginQuicklyDialog.class, createParams(), true);

        } else if (v.getTag() instanceof LoginResult) {
            LoginResult entry = (LoginResult) v.getTag();
            LoginManager.loginWithToken(hostActivity, entry.getAccessToken(),
                    LoginQuicklyDialog.createLoginListener(hostActivity, Global.getInstance().getLoginListener()));
        }
    }

    @Override
    public void initViews() {
        ((TextView) findView(R.id.txt_title)).setText(getString(R.string.hg_dlg_history_title));

        closeView = (LinearLayout) findView(R.id.img_close);
        closeView.setOnClickListener(this);

        otherAccountButton = (FancyButton) findView(R.id.btn_other_account);
        otherAccountButton.setText(getString(R.string.hg_dlg_other_account));
        otherAccountButton.setOnClickListener(this);

        listLayout = (LinearLayout) findView(R.id.layout_list);
        // Row height and gap are read once, in pixels, and applied to every row.
        int height = hostActivity.getResources().getDimensionPixelSize(R.dimen.hg_dlg_row_height);
        int margin = hostActivity.getResources().getDimensionPixelSize(R.dimen.hg_dlg_row_margin);
        // With an empty history no rows are added, and only the other-account button remains.
        for (LoginResult entry : Global.getInstance().getLoginHistory()) {
            FancyButton row = new FancyButton(hostActivity);
            // An entry with an empty username is labelled with its SUID instead.
            row.setText(StringUtil.isEmpty(entry.getUsername()) ? entry.getSuid() : entry.getUsername());
            row.setTag(entry);
            row.setOnClickListener(this);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            params.bottomMargin = margin;
            listLayout.addView(row, params);
        }
    }

    @Override
    public void applyLayoutParams() {
        super.applyLayoutParams();
        // The base hook runs first; then the root takes the form's width-bound, wrap-content,
        // centred layout.
        LoginQuicklyDialog.applyFormLayoutParams(this);
    }
}
