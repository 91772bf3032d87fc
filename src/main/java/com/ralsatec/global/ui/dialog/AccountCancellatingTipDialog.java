/*
 * Shows a reminder that the logged-in account is pending cancellation, with its suid and scheduled
 * cancellation time filled into the message. The user must tick a checkbox before the continue
 * button turns on. Continuing sends a logout request built from the cached access token. On code 0
 * it clears the cancellation flag in the cached login result and routes on the source argument: a
 * save-account dialog, a login result reported to the game listener, forced email binding, or
 * finishing the host. The change-account button opens login history in an overlay host, or
 * otherwise finishes and relaunches the SDK activity.
 */
package com.ralsatec.global.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsatec.global.HgActivity;
import com.ralsatec.global.R;
import com.ralsatec.global.analyze.DataAnalyzeUtils;
import com.ralsatec.global.constants.ApiConstants;
import com.ralsatec.global.constants.DialogKeys;
import com.ralsatec.global.domain.LoginResult;
import com.ralsatec.global.domain.LogoutResponse;
import com.ralsatec.global.global.Global;
import com.ralsatec.global.httplibrary.ResponseCallback;
import com.ralsatec.global.internal.view.dialog.DialogLauncher;
import com.ralsatec.global.internal.view.dialog.OverlayHost;
import com.ralsatec.global.third.ThirdChannel;
import com.ralsatec.global.ui.dialog.manger.BaseDialog;
import com.ralsatec.global.utils.CommonUtils;
import com.ralsatec.global.utils.ResUtils;
import com.ralsatec.global.utils.HttpRequestUtils;
import com.ralsatec.global.widget.fancybuttons.FancyButton;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AccountCancellatingTipDialog extends BaseDialog {

    /**
     * Names the flow that opened this dialog; after a successful request it is compared with the
     * DialogKeys SOURCE_* constants to choose the next screen. It is "" when the argument is
     * missing, which matches no constant and so finishes the host.
     */
    public String source;
    /**
     * Not used here; it is forwarded as KEY_SOURCE to SaveAccountDialog or EmailBindDialog so the
     * next dialog receives it.
     */
    public String extra;

    public LinearLayout closeView;
    public FancyButton cancelButton;
    public FancyButton confirmButton;

    public AccountCancellatingTipDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hg_sdk_dialog_public_tips;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // initViews makes this view INVISIBLE, but it keeps its click listener.
        if (v == closeView) {
            DialogLauncher.close(hostActivity);

        } else if (v == cancelButton) {
            // An overlay host can stack the login history dialog over itself; any other host is
            // finished and the SDK activity is started again with code 10.
            if (hostActivity instanceof OverlayHost) {
                // 当前页面为悬浮页面，显示登录记录页面
                DialogLauncher.ParamBuilder<String, Object> params = DialogLauncher.newParams();

                params.put("key_overlay", true);
                DialogLauncher.showDialog(hostActivity, LoginHistoryDialog.class, params, true);

            } else {
                DialogLauncher.finish(hostActivity);
                HgActivity.launch(hostActivity, 10);
            }
        } else if (v == confirmButton) {
            // Without a cached login result there is no token to send, so the click does nothing.
            if (Global.getInstance().getLoginResult() != null) {
                // Both the failure and success callbacks call hideLoading, so the spinner clears
                // on every response.
                showLoading();

                HashMap<String, Object> logoutParams = new HashMap<>();
                logoutParams.put("accessToken", Global.getInstance().getLoginResult().getAccessToken());
                logoutParams.put("type", 1);

                HttpRequestUtils.request(getHostContext(), ApiConstants.ApiAction.ACTION_LOGOUT.getValue(), logoutParams, new ResponseCallback<LogoutResponse>() {
                    @Override
                    public LogoutResponse getResponseResultObject() {
                        // Gives the request helper a fresh LogoutResponse, matching the callback's
                        // type.
                        return new LogoutResponse();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        AccountCancellatingTipDialog.this.hideLoading();
                        CommonUtils.showToast(hostActivity, errorMessage, Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onSuccess(LogoutResponse response, boolean codeIsValid) {
                        AccountCancellatingTipDialog.this.hideLoading();

                        // Only response code 0 counts as success; codeIsValid is not consulted.
                        // Any other code shows the server message and leaves the dialog open.
                        if (response.getCode() == 0) {
                            // The login result is read again at response time. If it has been
                            // cleared meanwhile, the host is simply finished.
                            LoginResult loginResult = Global.getInstance().getLoginResult();

                            if (loginResult != null) {
                                // Clearing the cancellation flag and then passing the same object
                                // to setLoginResult stores the updated state in the cache.
                                loginResult.setCancellating(false);

                                DataAnalyzeUtils.buriedPoint(hostActivity, "g_close_account_finish", "2", "1", "success");

                                //更新缓存
                                Global.getInstance().setLoginResult(loginResult);

                                // Routing after success: a SOURCE_SAVE_ACCOUNT, SOURCE_LOGIN or
                                // SOURCE_EMAIL_BIND source each leads to its own screen, and any
                                // other source, including "", finishes the host.
                                if (source.equals(DialogKeys.SOURCE_SAVE_ACCOUNT)) {
                                    // 取消账号注销成功
                                    DialogLauncher.ParamBuilder<String, Object> params = DialogLauncher.newParams();

                                    params.put("key_overlay", true);
                                    params.put("suid", loginResult.getSuid());
                                    params.put("accessToken", loginResult.getAccessToken());
                                    params.put(DialogKeys.KEY_SOURCE, extra);
                                    // SaveAccountDialog is opened with the refreshed suid and
                                    // token, and with extra as its source.
                                    DialogLauncher.showDialog(hostActivity, SaveAccountDialog.class, params, true);

                                } else if (source.equals(DialogKeys.SOURCE_LOGIN)) {
                                    // The host finishes before the result is delivered. The Intent
                                    // carries state 0 plus uid, token and userType taken from the
                                    // updated login result.
                                    DialogLauncher.finish(hostActivity);

                                    Intent data = new Intent();

                                    data.putExtra("state", 0);
                                    data.putExtra("uid", loginResult.getSuid());
                                    data.putExtra("token", loginResult.getAccessToken());
                                    data.putExtra("userType", loginResult.getUserType());

                                    // The login user cache is refreshed and the login is tracked
                                    // before the result goes to the game's login listener.
                                    Global.getInstance().updateLoginUserCache();

                                    DataAnalyzeUtils.loginUserAccount(hostActivity, "1", ThirdChannel.getLoginType(loginResult.getUserType()), "0", "1", "success");

                                    //返回登录结果给游戏方
                                    Global.getInstance().noticeLoginResult(Global.getInstance().getLoginListener(), data);

                                } else if (source.equals(DialogKeys.SOURCE_EMAIL_BIND)) {
                                    // Email binding is forced through KEY_FORCE_BIND. It uses
                                    // openDialog rather than showDialog and does not pass the
                                    // account details.
                                    DialogLauncher.ParamBuilder<String, Object> params = DialogLauncher.newParams();

                                    params.put("key_overlay", true);
                                    params.put(DialogKeys.KEY_FORCE_BIND, true);
                                    params.put(DialogKeys.KEY_SOURCE, extra);
                                    DialogLauncher.openDialog(hostActivity, EmailBindDialog.class, params);

                                } else {
                                    DialogLauncher.finish(hostActivity);
                                }
                            } else {
                                // Same outcome as an unknown source: the host is finished.
                                DialogLauncher.finish(hostActivity);
                            }
                        } else {
                            // A non-zero code only shows the server message, so the user can
                            // retry.
                            CommonUtils.showToast(hostActivity, response.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
            }

        }
    }

    @Override
    public void readArguments(Map<String, Object> arguments) {
        super.readArguments(arguments);
        // Both arguments default to "", so the equals checks in onClick never see null.
        source = getArgument(DialogKeys.KEY_SOURCE, "");
        extra = getArgument(DialogKeys.KEY_EXTRA, "");
    }

    @Override
    public void initViews() {
        closeView = (LinearLayout) findView(R.id.img_close);
        closeView.setVisibility(View.INVISIBLE);
        closeView.setOnClickListener(this);

        ((TextView) findView(R.id.txt_title)).setText(getString(R.string.hg_str_reminder));

        // Formats the cancellation time as a millisecond epoch value with minute precision in the
        // default locale and time zone. The result replaces %time in the tip string, and the suid
        // replaces %uid.
        String time = (new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())).format(new Date(Global.getInstance().getLoginResult().getCancellationTime()));

        ((TextView) findView(R.id.txt_content_gravity_left_default)).setText(getString(R.string.hg_sdk_account_cancellating_tip).replaceAll("%uid", Global.getInstance().getLoginResult().getSuid()).replaceAll("%time", time));

        CheckBox checkBox = (CheckBox) findView(R.id.check);
        checkBox.setVisibility(View.VISIBLE);
        // Ticking the checkbox is the only thing that enables the confirm button.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> updateConfirmButtonState(buttonView, isChecked));

        cancelButton = (FancyButton) findView(R.id.btn_cancel);
        cancelButton.setText(getString(R.string.hg_str_change_account));
        cancelButton.setOnClickListener(this);

        confirmButton = (FancyButton) findView(R.id.btn_confirm);
        confirmButton.setText(getString(R.string.hg_sdk_continue_login));
        // Starts disabled with the same colours as the unchecked branch of
        // updateConfirmButtonState, so the first render matches the unchecked checkbox.
        confirmButton.setEnabled(false);
        confirmButton.setDisableBackgroundColor(hostActivity.getResources().getColor(ResUtils.id(hostActivity, R.color.hg_sdk_disable_visual_color)));
        confirmButton.setDisableBorderColor(hostActivity.getResources().getColor(ResUtils.id(hostActivity, R.color.hg_sdk_disable_visual_color)));
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void applyLayoutParams() {
        super.applyLayoutParams();

        // The height is stretched by 1.077 and truncated. For example, a base height of 400 gives
        // (int) 430.8 = 430 pixels.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(getDialogWidth(), (int) (getDialogHeight() * 1.077));

        params.gravity = Gravity.CENTER;
        findView(R.id.layout_root).setLayoutParams(params);
    }

    /**
     * Ignores buttonView. When checked, it enables the button and applies the normal main colour
     * to border and background, with the pressed colour as focus background. When unchecked, it
     * disables the button and sets the disabled colours.
     */
    private void updateConfirmButtonState(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            confirmButton.setEnabled(true);
            confirmButton.setBorderColor(hostActivity.getResources().getColor(ResUtils.id(hostActivity, R.color.hg_sdk_main_visual_color_normal)));
            confirmButton.setBackgroundColor(hostActivity.getResources().getColor(ResUtils.id(hostActivity, R.color.hg_sdk_main_visual_color_normal)));
            confirmButton.setFocusBackgroundColor(hostActivity.getResources().getColor(ResUtils.id(hostActivity, R.color.hg_sdk_main_visual_color_pressed)));
        } else {
            confirmButton.setEnabled(false);
            confirmButton.setDisableBackgroundColor(hostActivity.getResources().getColor(ResUtils.id(hostActivity, R.color.hg_sdk_disable_visual_color)));
            confirmButton.setDisableBorderColor(hostActivity.getResources().getColor(ResUtils.id(hostActivity, R.color.hg_sdk_disable_visual_color)));
        }
    }
}
