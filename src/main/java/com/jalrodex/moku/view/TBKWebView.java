/*
 * WebView subclass that, when constructed, enables JavaScript, DOM storage, file access and pop-up
 * windows. It also exposes a JsBridge to page scripts under the name android and routes navigation
 * through TbkWebViewClient. Bridge calls arrive off the UI thread, so replies go back through
 * JsCallRunnable on the Activity's UI thread. TbkWebViewClient loads http links inside this view
 * and hands other schemes to an outside app, but only once, through the shared canOpenExternal
 * flag.
 */
package com.jalrodex.moku.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalrodex.moku.Utils.MessageUtils;
import com.zhy.http.okhttp.utils.L;

public class TBKWebView extends WebView {
    private Context context;

    public TBKWebView(Context context) {
        super(context);
        this.context = context;
        setupSettings();
    }

    /**
     * 设置属性
     */
    private void setupSettings() {

        WebSettings webSettings = getSettings();
        //设置单列
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //设置内容适应手机屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //设置横向的滚动条
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(true);
        //设置webview的控制client
        setWebViewClient(new TbkWebViewClient());
        //设置chromclient
        setWebChromeClient(new WebChromeClient());

        //设置支持多窗口
        webSettings.setSupportMultipleWindows(true);
        //设置支持JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置默认字体大小
        webSettings.setDefaultFontSize(16);
        //设置text编码方式
        webSettings.setDefaultTextEncodingName("utf-8");
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        //设置dom的存储格式
        webSettings.setDomStorageEnabled(true);
        //设置JS
        webSettings.setJavaScriptEnabled(true);

        // Mixed-content mode exists only from API 21, so older versions keep the platform default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //混合内容使用兼容模式
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Page scripts reach the bridge methods as android.checkTaoBao and so on; the context
        // given here is later cast to Activity.
        addJavascriptInterface(new JsBridge(context), "android");

    }


    public class JsBridge {
        Context context;
        final TBKWebView webView = TBKWebView.this;

        public JsBridge(Context context) {
            this.context = context;
        }


        /**
         * 判断手机是否安装了某个类型的app
         *
         * @param context     上下文
         * @param packageName name    app的包名，比如aaaa.bbbb.cccc
         * @return 有安装返回true, 否则返回false
         */
        private boolean isAppInstalled(Context context, String packageName) {
            PackageManager packageManager = context.getPackageManager();
            boolean installed = true;
            try {
                // The lookup throws NameNotFoundException for a package that is not installed, and
                // that is the only way installed becomes false.
                packageManager.getPackageInfo(packageName, 1);
            } catch (PackageManager.NameNotFoundException e) {
                installed = false;
            }
            return installed;
        }


        @JavascriptInterface
        public void checkTaoBao(String methodName) {
            //获取是否安装，默认结果为true
            L.e("方法名=" + methodName);
            // Builds a call such as onResult(true) from the function name the page supplies, with
            // the argument fixed at true; the context must be an Activity for the cast that posts
            // it.
            String callJS = String.format(methodName + "(%s)", "true");
            ((Activity) context).runOnUiThread(new JsCallRunnable(this, callJS));
        }


        @JavascriptInterface
        public void openTaoBao(String scheme, String itemId) {
            // Does nothing when the app is absent; otherwise it takes the launch intent and points
            // it at the detail activity, with the page's scheme URI as data.
            if (isAppInstalled(context, "com.taobao.taobao")) {
                L.e("进入了方法");
                PackageManager packageManager = context.getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage("com.taobao.taobao");
                intent.setAction("android.intent.action.VIEW");
                intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
                intent.setData(Uri.parse(scheme));
                context.startActivity(intent);
            }

        }

        @JavascriptInterface
        public void urlDirect(String url) {
            MessageUtils.showToast("fuckkkkkkkk");
        }


    }

    /**
     * 自定WebViewClient方法
     */
    class TbkWebViewClient extends WebViewClient {


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load instead of proceeding.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Log.e("---", "加载==" + url);

            if (url == null)
                return false;
            try {
                // URLs not starting with http never load in the page; returning true consumes them
                // whether or not an app is launched.
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    if (canOpenExternal) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(intent);

                        // Cleared after one launch, so later custom-scheme links in this view are
                        // dropped silently; if startActivity throws, the catch returns true and
                        // the flag stays set.
                        canOpenExternal = false;
                    }

                    return true;
                }
            } catch (Exception e) {
                return true;
            }
            // Loads http links in this same view, and returning true stops the WebView from also
            // handling them.
            loadUrl(url);
            return true;
        }


    }

    /**
     * Shared with TbkWebViewClient; it starts true, so at most one external launch happens per
     * view.
     */
    private boolean canOpenExternal = true;

}
