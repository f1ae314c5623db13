/*
 * Triggers loading of the next page of search goods when scrolling stops at the end of the list.
 */
package com.jalrodex.moku.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class SearchGoodScrollListener extends RecyclerView.OnScrollListener {
    final SearchGoodResultActivity activity;
    final LinearLayoutManager manager;

    SearchGoodScrollListener(SearchGoodResultActivity activity, LinearLayoutManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
            // It loads only when there is no load in progress, the last item is visible and the
            // list size is a non-empty multiple of 10: 20 items loads, 23 does not.
            if (activity.goodsList.size() > 0 && activity.goodsList.size() % 10 == 0 && lastVisibleItemPosition >= manager.getItemCount() - 1 && !activity.loadingGoods) {
                activity.loadGoods();
            }
        }
    }
}
