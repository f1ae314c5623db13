/*
 * Binds the browser screen's retry text and error layout and wires the retry click. The retry view
 * is found once, cast into the text field, kept as the click source and given a listener built
 * from this binding and the activity. unbind clears both fields, detaches the listener from the
 * stored click source and drops the reference.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;
    private View clickSource;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        this.target = target;
        View clickView;
        // 绑定textView_loadingRetry
        clickView = Utils.findRequiredView(source, R.id.tv_refresh_loading, "field 'tvRefreshLoading' and method 'onClick'");
        target.tvRefreshLoading = Utils.castView(clickView, R.id.tv_refresh_loading, "field 'tvRefreshLoading'", TextView.class);
        clickSource = clickView;
        clickView.setOnClickListener(new WebViewClickListener(this, target));
        // 绑定linearLayout_loadingError
        target.llLoadingError = Utils.findRequiredViewAsType(source, R.id.ll_loading_error, "field 'llLoadingError'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        // A repeated unbind throws because target was already set to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvRefreshLoading = null;
        target.llLoadingError = null;
        clickSource.setOnClickListener(null);
        clickSource = null;
    }
}
