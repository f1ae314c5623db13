/*
 * Shows the page named by the webView intent extra in a WebView. Back navigation steps through
 * page history before closing the screen. Share data from the intent is kept for the title bar's
 * right icon, which shows unless ISSHOWSHARE is false and shares only while the WebView is
 * visible. Links starting with http load inside the WebView; other schemes are handed to the
 * system as a VIEW intent. The WebView's pause and resume follow the activity's.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ShareHelper;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.view.TopTitleView;

public class TBKWebViewActivity extends BaseActivity {

    protected TopTitleView titleBar2;
    private WebView webView;
    @BindView(R.id.tv_refresh_loading)
    TextView tvRefreshLoading;
    @BindView(R.id.ll_loading_error)
    LinearLayout llLoadingError;
    private boolean isFirstLoad = true;
    private String shareUrl;
    private String shareTitle;
    private String shareText;
    private String shareType;
    private String toolFeedsId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tbk_webview;
    }

    /**
     * Must run after webView is found and before loadUrl, since it installs the clients that
     * decide how navigation and SSL errors are handled.
     */
    private void initWebSettings() {
        WebSettings mWebSettings = webView.getSettings();
        // 把图片调整到适合webView的大小
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 设置此属性，可任意比例缩放。大视图模式
        mWebSettings.setUseWideViewPort(true);
        // 和setUseWideViewPort(true)一起解决网页自适应问题
        mWebSettings.setLoadWithOverviewMode(true);
        //滚动条
        webView.setHorizontalScrollBarEnabled(false);

        webView.setVerticalScrollBarEnabled(true);

        webView.setWebViewClient(new TbkWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebChromeClient(new TBKWebChromeClient(this));

        // 设置支持多窗口
        mWebSettings.setSupportMultipleWindows(true);

        // 允许js自动打开窗口
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置默认字体大小
        mWebSettings.setDefaultFontSize(16);
        //设置编码格式
        mWebSettings.setDefaultTextEncodingName("utf-8");
        // 支持文件访问
        mWebSettings.setAllowFileAccess(true);

        // 支持HTML5
        // 支持DOM storage API特性
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setJavaScriptEnabled(true);

        // Mixed content mode exists only from Lollipop (API 21). Compatibility mode lets a secure
        // page load some insecure resources.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    public void onBackClick() {
        if (webView != null && webView.canGoBack())// 是否可以返回
        {
            webView.goBack();// 后退
        } else {
            finish();
        }
    }

    @Override
    protected void initData2() {
        // A missing share extra leaves its field null, and it is passed on as null when sharing.
        String url = getIntent().getStringExtra("webView");

        shareTitle = getIntent().getStringExtra("shareTitle");
        shareText=getIntent().getStringExtra("shareText");
        shareUrl=getIntent().getStringExtra("shareUrl");
        shareType = getIntent().getStringExtra("type");
        toolFeedsId = getIntent().getStringExtra("toolfeedsid");

        // The share icon shows by default; only an explicit false hides it.
        boolean showShare = getIntent().getBooleanExtra("ISSHOWSHARE", true);
        titleBar2 = findViewById(R.id.titleBar);
        if (showShare) {
            titleBar2.setAllVisibility(true, true, true, true, false, true);
            titleBar2.setRightPic(R.drawable.icon_share_html);
        } else {
            titleBar2.setBarsVisibility(true, true, true, true);
        }
        titleBar2.setLeftPic(R.drawable.icon_cancel);
        webView = findViewById(R.id.wv);
        initWebSettings();
        webView.loadUrl(url);

    }

    class TbkWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                SslError error) {
            // Any SSL error cancels the load instead of proceeding, so a page with a certificate
            // problem is not displayed.
            handler.cancel();
        }

        /**
         * Returns true for every non-null URL, so the WebView never navigates on its own. URLs
         * starting with http are loaded through loadUrl. Anything else becomes an ACTION_VIEW
         * intent in a new task, after which the WebView steps back one page if it has history. If
         * starting the intent throws, for example because no app handles the scheme, the exception
         * is swallowed and the link is ignored.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("---", "加载==" + url);
            if (url == null) {
                return false;
            }
            try {
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    if (TBKWebViewActivity.this.webView != null && webView.canGoBack())// 是否可以返回
                    {
                        webView.goBack();// 后退
                    }
                    return true;
                }
            } catch (Exception e) {
                return true;
            }
            webView.loadUrl(url);
            return true;
        }
    }

    /**
     * Retry from the error panel: hides the panel, shows the WebView again and reloads the current
     * page.
     */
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
        // The hardware back key goes to the previous page while history exists; otherwise it is
        // passed to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        // Forwarding pause and resume lets the WebView suspend and restart its processing along
        // with the activity.
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onRightPicClick() {
        // Shares the values read from the intent, not the page currently displayed, and only while
        // the WebView is visible.
        if(webView!=null&&webView.getVisibility()==View.VISIBLE){
            new ShareHelper(TBKWebViewActivity.this).shareWebPage(shareTitle,shareText,shareUrl,shareType,toolFeedsId);
        }
    }
}
