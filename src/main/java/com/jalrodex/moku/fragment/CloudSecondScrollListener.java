/*
 * Starts the next cloud-resource request when the list stops scrolling at its bottom.
 * canScrollVertically(1) is false once nothing is left below, and also when the list is too short
 * to scroll. The requesting flag keeps a second request from starting while one is in flight.
 */
package com.jalrodex.moku.fragment;

import androidx.recyclerview.widget.RecyclerView;

class CloudSecondScrollListener extends RecyclerView.OnScrollListener {
    final CloudSecondFragment fragment;

    CloudSecondScrollListener(CloudSecondFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) && !fragment.requesting) {
            fragment.requestCloudResources();
        }
    }
}
