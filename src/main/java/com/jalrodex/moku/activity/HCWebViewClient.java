/*
 * WebViewClient that keeps the loading dialog in step with page loads. The dialog is shown when a
 * page starts and dismissed when it finishes, and the title bar then takes the loaded page's
 * title. A load error also dismisses the dialog, hides the WebView and shows the llLoadingError
 * layout.
 */
package com.jalrodex.moku.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class HCWebViewClient extends WebViewClient {
    final HCWebViewActivity activity;

    HCWebViewClient(HCWebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        this.activity.titleBar.setTitle(webView.getTitle());
        this.activity.dismissLoadingDialog();
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        this.activity.showLoadingDialog();
    }

    @Override
    public void onReceivedError(WebView webView, int i, String description, String failingUrl) {
        this.activity.dismissLoadingDialog();
        webView.setVisibility(View.GONE);
        this.activity.llLoadingError.setVisibility(View.VISIBLE);
    }
}
