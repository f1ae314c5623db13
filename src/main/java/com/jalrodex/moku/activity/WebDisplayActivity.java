/*
 * Screen that shows a web page whose URL comes from the launching intent's loadUrl extra, with a
 * share button in the title bar. initData2 reads the URL, then sets up the WebView with JavaScript
 * on, no cache, mixed-content compatibility and two JavaScript interfaces, then loads the page.
 * Back navigation steps through the WebView history before leaving the screen. When an account
 * change event arrives and the user is logged in, the screen posts a signed user-info request.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.ShareHelper;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.Utils.WebJsBridge;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.event.RefreshEvent;
import com.jalrodex.moku.network.NetWorkUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebDisplayActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.tv_refresh_loading)
    TextView tvRefreshLoading;
    @BindView(R.id.ll_loading_error)
    LinearLayout llLoadingError;

    private String url = null;

    private void loadUserInfo() {
        // Seconds since the epoch; the same value goes into the hashed token input and into the
        // times field.
        long times = System.currentTimeMillis() / 1000;
        int userId = AppConfig.userInfo.getUserid();
        // The token hashes a fixed prefix, the user id and the timestamp joined with no
        // separators; for example, user 42 at time 1000 hashes the prefix followed by 421000.
        String token = TokenUtils.hash("NEWS_VERIFY_SALT_PLACEHOLDER_" + userId + times);

        Map userMap = new HashMap();
        userMap.put("times", String.valueOf(times));
        userMap.put("token", token);
        userMap.put("userid", String.valueOf(userId));

        // All three fields are sent as one JSON string under a single data form key.
        String userJsonObject = new Gson().toJson(userMap);

        Map map = new HashMap();
        map.put("data", userJsonObject);

        NetWorkUtils netWorkUtils = new NetWorkUtils("https://api.example/user_api/getUserInfo.json", map, this,
                new WebDisplayResponseListener(this));
        netWorkUtils.doPostNetWorkRequest();
    }


    private void setupWebView() {
        mWebView.setWebChromeClient(new WebDisplayChromeClient(this));
        mWebView.setWebViewClient(new WebDisplayViewClient(this));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(false);
        // setMixedContentMode exists only from API 21, which is why the version check is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setBlockNetworkImage(false);
        // Page scripts can reach these objects under the names userInfo and submitWebJs.
        mWebView.addJavascriptInterface(AppConfig.userInfo, "userInfo");
        mWebView.addJavascriptInterface(new WebJsBridge(activity), "submitWebJs");
        mWebView.loadUrl(url);
    }

    @Override
    protected void initData2() {
        titleBar.setItemsVisible(true, true, true, true , false, true);
        titleBar.setRightPic(R.drawable.icon_share_html);
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("loadUrl");
        }

        // finish() only schedules the activity to close, so execution still continues into
        // setupWebView below.
        if (TextUtils.isEmpty(url)) {
            MessageUtils.showToast("加载页面出错!");
            finish();
        }
        setupWebView();
        tvRefreshLoading.setOnClickListener(new WebReloadClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }


    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first and leaves the screen only once no
        // history is left.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * EventBus delivers this event on the main thread, and the request is sent only for a
     * logged-in account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccountChange(RefreshEvent got) {
        if (AppConfig.isLoggedIn()) {
            loadUserInfo();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the WebView along with the activity halts its extra processing, such as
        // animations; onResume restarts it.
        mWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void onRightPicClick() {
        // Only the current URL is shared; the title, text, type and feed id are passed as empty
        // strings.
        new ShareHelper(this).shareWebPage("", "", url, "", "");
    }

    @Override
    public void onBackClick() {
        // Title-bar back works like the hardware back key but ends with finish() instead of the
        // default back handling.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }
}
