/*
 * WebChromeClient for the web view screen. Page titles go to the activity's title bar, JavaScript
 * alerts get the default handling, and file chooser requests from the page become an image pick
 * from external storage.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class HCWebChromeClient extends WebChromeClient {
    final HCWebViewActivity activity;

    HCWebChromeClient(HCWebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        return super.onJsAlert(webView, url, message, jsResult);
    }

    @Override
    public void onReceivedTitle(WebView webView, String str) {
        this.activity.titleBar.setTitle(str);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        // The callback is stored on the activity so the result of the pick, started with request
        // code 1, can be delivered back to the page.
        this.activity.filePathCallback = valueCallback;
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        this.activity.startActivityForResult(intent, 1);
        // Returning true tells the WebView that this client handles the chooser, so the stored
        // callback has to receive a value later for the page's request to complete.
        return true;
    }
}
