/*
 * Starts more loading when scrolling stops and the last visible row is position 2. If
 * pull-to-refresh is active, it reruns onRefresh. Otherwise it shows the adapter footer, requests
 * comments for activity.page and sets requesting.
 */
package com.jalrodex.moku.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrodex.moku.Utils.FullyLinearLayoutManager;

class MyWikipediaScrollListener extends RecyclerView.OnScrollListener {
    final MyWikipediaActivity activity;
    final FullyLinearLayoutManager manager;

    MyWikipediaScrollListener(MyWikipediaActivity activity, FullyLinearLayoutManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // This is an exact match: stopping with row 5 as the last visible row does nothing.
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && manager.findLastVisibleItemPosition() == 2
        ) {
            if (activity.rlRefresh.isRefreshing()) {
                activity.onRefresh();
            } else {
                activity.adapter.setShowFooter(true);
                activity.requestComments(activity.page);
                activity.requesting = true;
            }
        }
    }
}
