/*
 * Handles pull-to-refresh on the forum message list: when the user is logged in it resets to page
 * 1 and reloads, otherwise it only stops the spinner.
 */
package com.jalrodex.moku.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalrodex.moku.Utils.AppConfig;

/**
 * 下拉刷新: 重新加载
 */

class ForumMsgRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ForumMsgActivity activity;

    ForumMsgRefreshListener(ForumMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (AppConfig.isLoggedIn()) {
            activity.pageNum = 1;
            activity.loadMessages();
        } else {
            // No request is made on this path, so the refresh indicator has to be stopped here.
            activity.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
