/*
 * Chrome client for the in-app browser. It copies each title the page reports into the activity's
 * title bar as soon as it arrives.
 */
package com.jalrodex.moku.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewTitleClient extends WebChromeClient {
    final WebViewActivity activity;

    WebViewTitleClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        activity.titleBar.setTitle(title);
    }
}
