package com.ralsatec.global.ui.dialog.manger;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ralsatec.global.R;
import com.ralsatec.global.internal.view.dialog.DialogLauncher;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the SDK dialogs: builds the view from getLayoutId, holds the launch arguments and shows
 * a loading overlay. Dialogs are shown and left through DialogLauncher.
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener {

    protected final Activity hostActivity;
    private Map<String, Object> arguments = new HashMap<>();
    private View loadingView;

    public BaseDialog(Activity activity) {
        super(activity);
        hostActivity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Layouts draw their own background.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(dialog -> onDismiss());
        // A cancelled dialog (back key, outside touch) leaves as back does, unless it listens itself.
        setOnCancelListener(this instanceof DialogInterface.OnCancelListener
                ? (DialogInterface.OnCancelListener) this : dialog -> handleCancel());
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(getContext()).inflate(getLayoutId(), null));
        initViews();
        applyLayoutParams();
    }

    public void readArguments(Map<String, Object> arguments) {
        this.arguments = arguments != null ? arguments : new HashMap<>();
    }

    /**
     * The argument under key, or def when it is missing or null.
     */
    @SuppressWarnings("unchecked")
    public <T> T getArgument(String key, T def) {
        Object value = arguments.get(key);
        return value != null ? (T) value : def;
    }

    /**
     * Sizes the views once they are built; subclasses override it.
     */
    public void applyLayoutParams() {
    }

    public int getDialogWidth() {
        return hostActivity.getResources().getDimensionPixelSize(R.dimen.hg_sdk_dialog_width);
    }

    public int getDialogHeight() {
        return hostActivity.getResources().getDimensionPixelSize(R.dimen.hg_sdk_dialog_height);
    }

    public View findView(int id) {
        return findViewById(id);
    }

    public String getString(int resId) {
        return hostActivity.getString(resId);
    }

    public Context getHostContext() {
        return hostActivity;
    }

    /**
     * Covers the dialog with a spinner that swallows touches until hideLoading.
     */
    public void showLoading() {
        if (loadingView == null) {
            FrameLayout overlay = new FrameLayout(getContext());
            overlay.setClickable(true);
            overlay.addView(new ProgressBar(getContext()), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            addContentView(overlay, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            loadingView = overlay;
        }
        loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public DialogLauncher.ParamBuilder<String, Object> createParams() {
        return DialogLauncher.createParams();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Called when the dialog is dismissed.
     */
    public void onDismiss() {
    }

    /**
     * Leaves as back does. Only the top dialog pops, so a dialog that already left pops no other.
     */
    public void handleCancel() {
        if (DialogLauncher.topDialog(hostActivity) == this) {
            DialogLauncher.pop(hostActivity);
        }
    }
}
