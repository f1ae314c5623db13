/*
 * Posted as a Runnable to scroll the community detail activity's recycler view back to its first
 * item, position 0.
 */
package com.jalrodex.moku.activity;

class CommunityScrollToTopRunnable implements Runnable {
    final CommunityDetailActivity activity;

    CommunityScrollToTopRunnable(CommunityDetailActivity communityDetailActivity) {
        this.activity = communityDetailActivity;
    }

    @Override
    public void run() {
        this.activity.recyclerView.scrollToPosition(0);
    }
}
