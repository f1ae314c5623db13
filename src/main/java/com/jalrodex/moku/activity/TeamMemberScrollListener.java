/*
 * Loads the next page of team members when scrolling stops with the last item visible.
 */
package com.jalrodex.moku.activity;

import androidx.recyclerview.widget.RecyclerView;

class TeamMemberScrollListener extends RecyclerView.OnScrollListener {
    final TeamMemberActivity activity;

    TeamMemberScrollListener(TeamMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // A nonzero startPage, left by a short or empty page, ends paging here.
            if (activity.startPage != 0) {
                return;
            }
            int lastPosition = activity.layoutManager.findLastVisibleItemPosition();
            // The loadingMore flag is set right after the request and cleared by the load
            // listener. It stops repeated idle events from sending duplicate requests.
            if (lastPosition == activity.adapter.getItemCount() - 1 && !activity.adapter.isLoadingMore()) {
                activity.loadMembers(activity.pageNumber);
                activity.adapter.setLoadingMore(true);
            }
        }
    }
}
