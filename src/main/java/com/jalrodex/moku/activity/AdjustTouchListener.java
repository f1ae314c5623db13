/*
 * Keeps the toolActivity's thirdMenuScroll from taking over a drag. On each move event it asks
 * that scroll container not to intercept touches.
 */
package com.jalrodex.moku.activity;

import android.view.MotionEvent;
import android.view.View;

class AdjustTouchListener implements View.OnTouchListener {
    final AdjustPictureAlphaClickListener adjustProgressListener;

    AdjustTouchListener(AdjustPictureAlphaClickListener adjustProgressListener) {
        this.adjustProgressListener = adjustProgressListener;
    }

    @Override 
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            this.adjustProgressListener.toolActivity.thirdMenuScroll.requestDisallowInterceptTouchEvent(true);
            // Both branches return false, so the touched view still gets and handles every event
            // itself.
            return false;
        }
        return false;
    }
}
