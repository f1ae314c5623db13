/*
 * Asks the choiceness fragment for its next page of posts once scrolling settles at the bottom of
 * the list.
 */
package com.jalrodex.moku.fragment;

import androidx.recyclerview.widget.RecyclerView;

class ChoicenessScrollListener extends RecyclerView.OnScrollListener {
    final ChoicenessFragment fragment;
    ChoicenessScrollListener(ChoicenessFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // canScrollVertically(1) checks the downward direction, so a false result while idle means
        // nothing is left below.
        if (newState==RecyclerView.SCROLL_STATE_IDLE&&!recyclerView.canScrollVertically(1)) {
            fragment.loadAttentionPosts();
        }
    }
}
