/*
 * Shows a page in a WebView opened with a form POST built from intent extras, with two JavaScript
 * bridges, a retry view for load errors and answers to page file requests. initData2 parses the
 * "paramData" JSON, configures the WebView and posts et, phone, t and vip to the "content" URL.
 * onActivityResult passes chooser results to handleFileChooserResult, which answers
 * filePathCallback and clears it. Leaving by back key, back arrow or the right title-bar icon
 * posts CloseEvent on EventBus.
 */
package com.jalrodex.moku.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ActivityUtils;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.ViewHeightFitter;
import com.jalrodex.moku.Utils.WebJsBridge;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.ParamData;
import com.jalrodex.moku.event.CloseEvent;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;

public class HCWebViewActivity extends BaseActivity {
    private WebView webView;
    /**
     * Null unless a page file request is waiting; handleFileChooserResult answers it once and sets
     * it back to null.
     */
    ValueCallback<Uri[]> filePathCallback;
    /**
     * Tells file-chooser results apart in onActivityResult from other results, such as those the
     * share SDK handles.
     */
    private static final int REQUEST_CODE_FILE_CHOOSER = 1;
    @BindView(R.id.ll_loading_error)
    LinearLayout llLoadingError;
    @BindView(R.id.tv_refresh_loading)
    TextView tvRefreshLoading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initData2() {
        ActivityUtils.init(this);
        ViewHeightFitter.attach(findViewById(R.id.wv), this);
        Intent intent = getIntent();
        // Holds a JSON string that is parsed into ParamData below, not a display title.
        String title = intent.getStringExtra("paramData");
        final String loadUrl = intent.getStringExtra("content");
        titleBar.setItemsVisible(true, true, true, true, false, true);
        titleBar.setRightPic(R.drawable.icon_cancel);

        webView = findViewById(R.id.wv);
        webView.setWebViewClient(new HCWebViewClient(this));
        webView.setWebChromeClient(new HCWebChromeClient(this));
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setSupportZoom(true); //支持缩放
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Every load skips the cache, so a retry after an error fetches the page again.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // setMixedContentMode exists only from API 21; compatibility mode lets some insecure
        // content load on secure pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.requestFocusFromTouch();
        // Page scripts reach these objects as window.userInfo and window.submitWebJs; on API 17
        // and later only their @JavascriptInterface methods are callable.
        webView.addJavascriptInterface(AppConfig.userInfo, "userInfo");//传输用户的信息给H5
        webView.addJavascriptInterface(new WebJsBridge(activity), "submitWebJs");
        if (loadUrl != null) {
            ParamData paramData = new Gson().fromJson(title, ParamData.class);
            String et = paramData.getEt();
            String phone = paramData.getPhone();
            String t = paramData.getT();
            String vip = paramData.getVip();
            // Builds the form body, e.g. et "a", phone "123", t "9", vip "1" give
            // "et=a&phone=123&t=9&vip=1"; a null field appears as the text null.
            StringBuilder builder = new StringBuilder();
            builder.append("et=");
            builder.append(et);
            builder.append("&phone=");
            builder.append(phone);
            builder.append("&t=");
            builder.append(t);
            builder.append("&vip=");
            builder.append(vip);
            webView.postUrl(loadUrl, builder.toString().getBytes());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded before any check so share results reach the share SDK whatever the request
        // code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (filePathCallback == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            Uri uri = null;
            if (data != null && resultCode == RESULT_OK) {
                uri = data.getData();
            }
            if (filePathCallback != null) {
                handleFileChooserResult(requestCode, resultCode, data);
            }
        }

    }

    @OnClick(R.id.tv_refresh_loading)
    public void onClick() {
        if (webView != null) {
            llLoadingError.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.reload();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history; with none left it posts CloseEvent and lets the
        // default key handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                EventBus.getDefault().post(new CloseEvent());
            }
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }


    @Override
    public void onBackClick() {
        // The title-bar back arrow mirrors the back key but finishes the activity itself.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            EventBus.getDefault().post(new CloseEvent());
            finish();
        }
    }


    @Override
    public void onRightPicClick() {
        EventBus.getDefault().post(new CloseEvent());
        finish();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE_FILE_CHOOSER || filePathCallback == null)
            return;
        Uri[] results = null;
        // A cancelled or empty result leaves results null, which the page takes as no file chosen.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            // Multiple selections arrive as ClipData, e.g. three picked images give an array of
            // three URIs.
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    Uri uri = item.getUri();
                    results[i] = uri;
                }
            }
            // When getDataString is also set, that single URI replaces the ClipData array.
            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }
        filePathCallback.onReceiveValue(results);
        filePathCallback = null;
    }
}
