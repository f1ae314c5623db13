/*
 * Scroll handler for the wiki team detail list. It shows the grid view once the first visible item
 * is past position 0. When an idle scroll reaches the target position, it triggers either a
 * refresh or the next comment page. Loading is skipped for the user's own wiki and in preview.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class WikiDetailScrollListener extends RecyclerView.OnScrollListener {
    final WikiTeamDetailActivity activity;

    WikiDetailScrollListener(WikiTeamDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (!activity.isMyWiki && !activity.isPreview) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The target position is 2 plus the number of classify names; for example, with 3
                // names, loading starts when item 5 is the last visible one.
                if (activity.layoutManager.findLastVisibleItemPosition() == 2 + activity.classifyNames.size()) {
                    if (activity.rlRefresh.isRefreshing()) {
                        activity.onRefresh();
                    } else {
                        activity.detailAdapter.setLoadMoreVisible(true);
                        activity.loadComments(activity.page);
                        activity.commentsEnded = true;
                    }
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (activity.layoutManager.findFirstVisibleItemPosition() >= 1) {
            activity.mGridView.setVisibility(View.VISIBLE);
        } else {
            activity.mGridView.setVisibility(View.GONE);
        }
    }
}
