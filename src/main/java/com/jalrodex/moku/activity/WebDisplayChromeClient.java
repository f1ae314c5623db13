/*
 * Chrome client for the web display screen that copies each page title the WebView reports into
 * the activity's title bar; progress updates only reach the default handling.
 */
package com.jalrodex.moku.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebDisplayChromeClient extends WebChromeClient {
  final WebDisplayActivity activity;

  WebDisplayChromeClient(WebDisplayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    super.onProgressChanged(view, newProgress);
  }

  @Override
  public void onReceivedTitle(WebView view, String title) {
    super.onReceivedTitle(view, title);
    this.activity.titleBar.setTitle(title);
  }
}
