/*
 * Abstract base for full-screen dialogs that wrap a WebView: a window stretched to match the
 * parent, web settings, a progress bar driven by load progress, and back and close navigation. A
 * subclass must assign url before initViews runs, because initViews ends by loading it. Subclasses
 * implement onCustomUrlRequested for links starting with "globalultra", which the WebView never
 * loads, and onExitRequested for URLs carrying the success-exit marker. The back key and back
 * image step back through web history and pop the dialog only when no history is left. The close
 * image and back text pop it at once.
 */
package com.ralsatec.global.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralsatec.global.R;
import com.ralsatec.global.internal.view.dialog.DialogLauncher;
import com.ralsatec.global.ui.dialog.manger.BaseDialog;
import com.ralsatec.global.utils.Logger;

/**
 * Abstract web dialog widget
 */
public abstract class BaseWebDialog extends BaseDialog implements DialogInterface.OnCancelListener {

    public TextView backText;
    public ImageView backImage;
    public ProgressBar progressBar;
    public ImageView closeImage;
    public WebView webView;

    /**
     * Read once, at the end of initViews. Assigning it later has no effect unless loadUrl is
     * called.
     */
    public String url;

    public BaseWebDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hg_sdk_dialog_url_web;
    }

    /**
     * Before initViews the WebView is null, so calls made that early are silently dropped.
     */
    public final void loadUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Web history comes first; the dialog is popped only when the page cannot go back.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            DialogLauncher.pop(hostActivity);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling the dialog is routed to handleCancel from BaseDialog.
        handleCancel();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Unlike backImage, these two skip web history and pop the dialog at once.
        if (v == closeImage || v == backText) {
            DialogLauncher.pop(hostActivity);
        } else if (v == backImage) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                DialogLauncher.pop(hostActivity);
            }
        }
    }

    /**
     * Receives URLs starting with "globalultra". The WebView consumes them and does not load them.
     */
    public abstract void onCustomUrlRequested(String url);

    /**
     * Receives URLs containing the success-exit marker. Afterwards the URL still goes through
     * default handling, so the WebView may load it too.
     */
    public abstract void onExitRequested(String url);

    @Override
    public void setContentView(View view) {
        // The content view fills the window, and the window is set to MATCH_PARENT in both
        // directions and centred, so the dialog covers the screen.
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
    public void initViews() {
        backImage = (ImageView) findView(R.id.back);
        backImage.setOnClickListener(this);

        backText = (TextView) findView(R.id.text_back);
        backText.setOnClickListener(this);

        closeImage = (ImageView) findView(R.id.img_close);
        closeImage.setOnClickListener(this);

        progressBar = (ProgressBar) findView(R.id.progressbar);

        webView = (WebView) findView(R.id.web_view);

        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(true);

        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // MIXED_CONTENT_NEVER_ALLOW exists only from API 21 (LOLLIPOP), hence the version check.
        // Older devices keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            public boolean onConsoleMessage(ConsoleMessage cm) {
                String msg = cm.message();
                // Sends page console output to logcat as source:line - message.
                Log.d("hgsdk", cm.sourceId() + ":" + cm.lineNumber() + " - " + msg);
                return super.onConsoleMessage(cm);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any lower value shows it and sets it, so each new load
                // brings it back.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.d("hgsdk", "base...Loading...url:" + url);

                // Matches three spellings of the marker: raw, fully percent-encoded (':' as %3A
                // and brackets as %5B and %5D), and with only the brackets encoded.
                if ((url.contains("code:[success:exit]") || url.contains("code%3A%5Bsuccess%3Aexit%5D") || url.contains("code:%5Bsuccess:exit%5D"))) {
                    onExitRequested(url);
                } else if (url.startsWith("globalultra")) {
                    onCustomUrlRequested(url);
                    return true; // consume URL
                }
                // The default here is false, so exit URLs and ordinary links load normally.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // Loading happens last, so the settings and both clients apply from the first request.
        loadUrl(url);
    }
}
