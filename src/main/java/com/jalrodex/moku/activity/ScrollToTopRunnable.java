/*
 * Performs one fullScroll on the activity's mScrollView when run, so a caller can defer the scroll
 * by posting this runnable.
 */
package com.jalrodex.moku.activity;

class ScrollToTopRunnable implements Runnable {
    final PreviewPostActivity activity;

    ScrollToTopRunnable(PreviewPostActivity previewPostActivity) {
        activity = previewPostActivity;
    }

    @Override
    public void run() {
        activity.mScrollView.fullScroll(33);
    }
}
