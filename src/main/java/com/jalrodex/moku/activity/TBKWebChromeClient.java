/*
 * Copies each page title reported by the WebView into titleBar2 on the TBK web view screen.
 */
package com.jalrodex.moku.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class TBKWebChromeClient extends WebChromeClient {
    final TBKWebViewActivity activity;

    TBKWebChromeClient(TBKWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        activity.titleBar2.setTitle(title);
    }
}
