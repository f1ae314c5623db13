/*
 * Links the web display screen's loading dialog and error panel to page events: a start shows the
 * dialog, a finish sets the title from the WebView and hides it, and an error hides it and swaps
 * the WebView for the error layout.
 */
package com.jalrodex.moku.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebDisplayViewClient extends WebViewClient {
  final WebDisplayActivity activity;

  WebDisplayViewClient(WebDisplayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    this.activity.titleBar.setTitle(view.getTitle());
    this.activity.dismissLoadingDialog();
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    this.activity.showLoadingDialog();
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    this.activity.dismissLoadingDialog();
    this.activity.mWebView.setVisibility(View.GONE);
    this.activity.llLoadingError.setVisibility(View.VISIBLE);
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    view.loadUrl(url);
    return true;
  }
}
