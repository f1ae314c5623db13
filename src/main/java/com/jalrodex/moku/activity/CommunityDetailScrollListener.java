/*
 * Loads the next page of posts in CommunityDetailActivity once the list comes to rest at its last
 * item. It reads the activity's shared page counter and contents list. When the conditions hold,
 * it increments page and calls loadPostContent.
 */
package com.jalrodex.moku.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class CommunityDetailScrollListener extends RecyclerView.OnScrollListener {
    final CommunityDetailActivity communityDetailActivity;

    final LinearLayoutManager layoutManager;

    CommunityDetailScrollListener(CommunityDetailActivity communityDetailActivity, LinearLayoutManager layoutManager) {
        this.communityDetailActivity = communityDetailActivity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the check runs only once scrolling
        // settles, not on every scroll step.
        if (newState == 0) {
            int lastVisibleItem = this.layoutManager.findLastVisibleItemPosition();
            // More is loaded only while page is 1; once it is incremented here, later idle events
            // return early.
            if (this.communityDetailActivity.page != 1) {
                return;
            }
            // A content count that is a multiple of 19 or 20 (for example 19, 38 or 40), with the
            // last row visible, counts as a full page. A count such as 25 loads nothing more.
            if (this.communityDetailActivity.contents.size() > 0 && this.communityDetailActivity.contents.size() % 19 == 0 && lastVisibleItem >= this.layoutManager.getItemCount() - 1) {
                this.communityDetailActivity.page++;
                this.communityDetailActivity.loadPostContent();
            } else if (this.communityDetailActivity.contents.size() > 0 && this.communityDetailActivity.contents.size() % 20 == 0 && lastVisibleItem >= this.layoutManager.getItemCount() - 1) {
                this.communityDetailActivity.page++;
                this.communityDetailActivity.loadPostContent();
            }
        }
    }
}
