/*
 * When run, scrolls the activity's mScrollView all the way down through
 * fullScroll(View.FOCUS_DOWN).
 */
package com.jalrodex.moku.activity;

import android.view.View;

class PostingScrollRunnable implements Runnable {
    final PostingActivity activity;

    PostingScrollRunnable(PostingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mScrollView.fullScroll(View.FOCUS_DOWN);
    }

}
