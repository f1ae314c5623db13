/*
 * Handles the scrollToTop callback for WikiTeamDetailActivity. If the list can still scroll down,
 * it moves item 0 up by its own measured height, shows the grid view and posts a task carrying the
 * requested position.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.listener.AssentListener;

class WikiScrollListener implements AssentListener {
    final WikiTeamDetailActivity activity;

    WikiScrollListener(WikiTeamDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void scrollToTop(int i) {
        // When the list cannot scroll any further down, nothing changes.
        if (!activity.mRecyclerView.canScrollVertically(1)) {
            return;
        }
        View firstView = activity.layoutManager.findViewByPosition(0);
        if (firstView != null) {
            // Unspecified measure specs give the item's full natural height; using it as a
            // negative offset moves the item just above the top edge.
            firstView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            activity.layoutManager.scrollToPositionWithOffset(0, -firstView.getMeasuredHeight());
        }
        activity.mGridView.setVisibility(View.VISIBLE);
        activity.mRecyclerView.post(new ScrollToPositionTask(this, i));
    }

    @Override
    public void onScrollEnd() {

    }
}
