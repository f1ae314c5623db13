package com.jalrodex.moku.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * While the text alpha slider is dragged, the third menu's scroll view does not take the gesture.
 */
class ParentTouchInterceptListener implements View.OnTouchListener {
    final AdjustClickListener adjustListener;

    ParentTouchInterceptListener(AdjustClickListener adjustListener) {
        this.adjustListener = adjustListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            adjustListener.activity.thirdMenuScroll.requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }
}
