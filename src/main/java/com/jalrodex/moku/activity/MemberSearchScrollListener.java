/*
 * Requests the next member-search page when scrolling settles on the last row. firstPage must be
 * 0, which MemberSearchResponseListener sets after a full page, and no load may already be
 * running.
 */
package com.jalrodex.moku.activity;

import androidx.recyclerview.widget.RecyclerView;

class MemberSearchScrollListener extends RecyclerView.OnScrollListener {
    final MemberSearchResultActivity searchActivity;

    MemberSearchScrollListener(MemberSearchResultActivity memberSearchResultActivity) {
        this.searchActivity = memberSearchResultActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Load the next page once scrolling stops at the last item
        if (newState == 0) {
            if (this.searchActivity.firstPage == 0 && this.searchActivity.layoutManager.findLastVisibleItemPosition() == this.searchActivity.adapter.getItemCount() - 1
                    && !this.searchActivity.adapter.isLoadingMore()) {
                this.searchActivity.searchMembers(this.searchActivity.page);
                // Setting loadingMore right after the request keeps repeated idle events from
                // starting the same page twice; the response listener clears it again.
                this.searchActivity.adapter.setLoadingMore(true);
            }
        }
    }
}
