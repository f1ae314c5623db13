/*
 * Retries a failed web page by showing the web view again, hiding the error layout and reloading
 * the current page.
 */
package com.jalrodex.moku.activity;

import android.view.View;

class WebReloadClickListener implements View.OnClickListener {
    final WebDisplayActivity activity;

    WebReloadClickListener(WebDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //活动刷新点击事件
        activity.mWebView.setVisibility(View.VISIBLE);
        activity.llLoadingError.setVisibility(View.GONE);
        activity.mWebView.reload();
    }
}
