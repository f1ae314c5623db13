package com.jalrodex.moku.view;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Touches on the carousel pager: holds auto-scrolling while dragging, and offers the vertical
 * part of a drag to a nested-scrolling parent (when nested scrolling is enabled). Never consumes
 * the touch, so the pager still pages.
 */
class PagerTouchListener implements View.OnTouchListener {
    final ImageCycleView cycleView;
    private int lastY;

    PagerTouchListener(ImageCycleView cycleView) {
        this.cycleView = cycleView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int y = (int) event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                cycleView.stopAutoScroll();
                if (cycleView.nestedScrollEnabled) {
                    cycleView.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = lastY - y;
                lastY = y;
                if (cycleView.nestedScrollEnabled) {
                    if (cycleView.dispatchNestedPreScroll(0, dy, cycleView.scrollConsumed, cycleView.scrollOffset)) {
                        dy -= cycleView.scrollConsumed[1];
                    }
                    cycleView.dispatchNestedScroll(0, 0, 0, dy, cycleView.nestedOffset);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (cycleView.nestedScrollEnabled) {
                    cycleView.stopNestedScroll();
                }
                cycleView.startAutoScroll();
                break;
        }
        return false;
    }
}
