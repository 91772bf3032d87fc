package com.ralsatec.global.ui.dialog;

import android.app.Activity;

import com.ralsatec.global.constants.ApiConstants;
import com.ralsatec.global.global.Global;
import com.ralsatec.global.internal.view.dialog.DialogLauncher;
import com.ralsatec.global.manager.LoginManager;
import com.ralsatec.global.utils.AgreementUtil;
import com.ralsatec.global.utils.LoginHelper;

import java.util.Map;

/**
 * The user agreement page from the server. While it shows, the agreement is processing. Its
 * "globalultra…accept" link accepts it and resumes the login LoginHelper saved; the exit marker
 * refuses it: the host finishes and the login listener gets a failure.
 */
public class ProtocolNewDialog extends BaseWebDialog {

    public ProtocolNewDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void readArguments(Map<String, Object> arguments) {
        super.readArguments(arguments);
        url = Global.getInstance().getConfig().getServerUrl() + ApiConstants.ApiAction.ACTION_AGREEMENT.getValue();
    }

    @Override
    public void onStart() {
        super.onStart();
        AgreementUtil.setProcessing(getHostContext(), true);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        AgreementUtil.setProcessing(getHostContext(), false);
    }

    @Override
    public void onCustomUrlRequested(String url) {
        if (url.startsWith("globalultra") && url.contains("accept")) {
            AgreementUtil.setAccepted(getHostContext(), true);
            AgreementUtil.setProcessing(getHostContext(), false);
            DialogLauncher.finish(hostActivity);
            LoginManager.resumeSavedLogin(hostActivity);
        }
    }

    @Override
    public void onExitRequested(String url) {
        AgreementUtil.setProcessing(getHostContext(), false);
        DialogLauncher.finish(hostActivity);
        Global.getInstance().notifyResult(LoginHelper.listener, -1, "User agreement refused.");
    }
}
