/*
 * Generic in-app browser. The URL and the share details (title, text, URL, type and feed id) come
 * from intent extras, and another extra decides whether the share button is shown. initData2 finds
 * the WebView, attaches page and title clients and a download listener, and enables JavaScript,
 * file access, zoom, a wide viewport and no caching. It also exposes two JavaScript interfaces and
 * loads the page. The back key and title-bar back walk the WebView history before leaving, and the
 * retry text hides the error layout and reloads the page.
 */
package com.jalrodex.moku.activity;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.ShareHelper;
import com.jalrodex.moku.Utils.WebJsBridge;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.listener.FileDownloadListener;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.tv_refresh_loading)
    TextView tvRefreshLoading;
    @BindView(R.id.ll_loading_error)
    LinearLayout llLoadingError;
    private WebView webView;
    private String shareText, shareUrl, shareTitle, shareType, toolFeedsId;

    @OnClick({R.id.tv_refresh_loading})
    public void onClick() {
        // webView is assigned only in initData2, so the null check covers a click that arrives
        // before setup.
        if (webView != null) {
            llLoadingError.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.reload();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initData2() {
        String url = getIntent().getStringExtra("webView");
        shareTitle = getIntent().getStringExtra("shareTitle");
        shareText = getIntent().getStringExtra("shareText");
        shareUrl = getIntent().getStringExtra("shareUrl");
        shareType = getIntent().getStringExtra("type");
        toolFeedsId = getIntent().getStringExtra("toolfeedsid");

        // The share button is shown by default when the ISSHOWSHARE extra is absent; when the
        // extra is false, the four-argument call hides it.
        boolean isShowShare = getIntent().getBooleanExtra("ISSHOWSHARE", true);
        if (isShowShare) {
            titleBar.setItemsVisible(true, true, true, true, false, true);
            titleBar.setRightPic(R.drawable.icon_share_html);
        } else {
            titleBar.setItemsVisible(true, true, true, true);
        }
        titleBar.setLeftPic(R.drawable.icon_cancel);

        // The WebView is looked up by hand rather than bound, so the binding class never touches
        // it.
        webView = findViewById(R.id.wv);
        webView.setWebViewClient(new WebViewPageClient(this));
        webView.setWebChromeClient(new WebViewTitleClient(this));
        webView.setDownloadListener(new FileDownloadListener(activity));
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setSupportZoom(true);//设置为true的时候可以支持缩放
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.requestFocusFromTouch();
        webView.addJavascriptInterface(AppConfig.userInfo, "userInfo");
        webView.addJavascriptInterface(new WebJsBridge(activity), "submitWebJs");
        webView.loadUrl(url);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity stays open while page history
        // remains.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    protected void onPause() {
        super.onPause();
        webView.onPause();
    }


    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onRightPicClick() {
        // View.VISIBLE is 0, so sharing is skipped whenever the WebView is hidden or gone.
        if ((this.webView == null) || (this.webView.getVisibility() != 0)) {
            return;
        }
        ShareHelper shareHelper = new ShareHelper(WebViewActivity.this);
        shareHelper.shareWebPage(shareTitle, shareText, shareUrl, shareType, toolFeedsId);
    }

    @Override
    public void onBackClick() {
        if ((webView != null) && (this.webView.canGoBack())) {
            this.webView.goBack();
            return;
        }
        finish();
    }
}
