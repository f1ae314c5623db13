/*
 * SwipeRefreshLayout that stops intercepting a touch gesture once its horizontal travel from the
 * down point exceeds the touch slop plus 60 pixels, so horizontally scrolling children keep the
 * gesture. Every other event goes to the normal refresh handling.
 */
package com.jalrodex.moku.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 横向滑动距离超过阈值时不拦截触摸事件的SwipeRefreshLayout
 */

public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    /*最小滑动距离*/
    private int mTouchSlop;
    private float downX;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                /*横向滑动的距离*/
                float distance = Math.abs(event.getX() - downX);
                // With a scaled slop of 24 the threshold is 84, so a 90 px sideways move returns
                // false while a 50 px move still reaches super.
                if (distance > mTouchSlop + 60) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(event);
    }
}
