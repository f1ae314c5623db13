/*
 * Handles pull-to-refresh on the message list. When the user is logged in, it resets paging to
 * page 1 and reloads the messages through the fragment. Otherwise it stops the refresh indicator
 * at once.
 */
package com.jalrodex.moku.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalrodex.moku.Utils.AppConfig;

class MessageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MessageFragement fragment;

    MessageRefreshListener(MessageFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (AppConfig.isLoggedIn()) {
            fragment.pageNum = 1;
            fragment.loadMessages();
        } else {
            fragment.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
