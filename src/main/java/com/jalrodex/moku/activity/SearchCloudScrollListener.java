/*
 * Requests the next search page when scrolling comes to rest on the last row.
 */
package com.jalrodex.moku.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class SearchCloudScrollListener extends RecyclerView.OnScrollListener {
    final SearchCloudActivity activity;
    final LinearLayoutManager manager;

    SearchCloudScrollListener(SearchCloudActivity activity, LinearLayoutManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only the idle state is acted on, so a search fires once per stop, not on every frame of
        // a fling.
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int lastVisibleItem = manager.findLastVisibleItemPosition();
            // cloudList must be non-empty and a multiple of 10. At the last row, 20 loaded items
            // fire a search, while 23 or 0 do not.
            if(activity.cloudList.size()>0&&activity.cloudList.size()%10==0 && lastVisibleItem >= manager.getItemCount() -1 ){
                activity.search();
            }
        }
    }
}
