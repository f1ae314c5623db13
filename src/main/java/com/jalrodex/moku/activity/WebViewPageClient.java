/*
 * Web client for the in-app browser. Links load in the same web view, and a loading dialog covers
 * each page load. Finished pages set the title bar. Load errors swap the web view for the error
 * layout.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewPageClient extends WebViewClient {
    final WebViewActivity activity;

    WebViewPageClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps navigation inside this web view.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.titleBar.setTitle(view.getTitle());
        activity.dismissLoadingDialog();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // App-store URLs and any URL containing ".apk" open through ACTION_VIEW and close this
        // screen, without the loading dialog. If the intent fails, the exception is dropped and
        // the screen stays.
        if (url.contains("android.myapp.com") || url.contains(".apk")) {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
                activity.finish();
            } catch (Exception e) {
            }
        } else {
            activity.showLoadingDialog();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.dismissLoadingDialog();
        view.setVisibility(View.GONE);
        activity.llLoadingError.setVisibility(View.VISIBLE);
    }
}
