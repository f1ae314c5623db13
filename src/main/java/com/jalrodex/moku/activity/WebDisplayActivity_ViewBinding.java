/*
 * Binds the web display screen's views. The constructors look up the WebView, the retry text and
 * the error layout by id inside the given root, which is the window's decor view by default, and
 * store them in the activity's fields. unbind clears those fields and can run only once.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class WebDisplayActivity_ViewBinding implements Unbinder {
    private WebDisplayActivity target;

    @UiThread
    public WebDisplayActivity_ViewBinding(WebDisplayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebDisplayActivity_ViewBinding(WebDisplayActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has the wrong type.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        /// 绑定textView_loadingRetry
        target.tvRefreshLoading = Utils.findRequiredViewAsType(source, R.id.tv_refresh_loading, "field 'tvRefreshLoading'", TextView.class);
        target.llLoadingError = Utils.findRequiredViewAsType(source, R.id.ll_loading_error, "field 'llLoadingError'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WebDisplayActivity target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mWebView = null;
        target.tvRefreshLoading = null;
        target.llLoadingError = null;
    }
}
