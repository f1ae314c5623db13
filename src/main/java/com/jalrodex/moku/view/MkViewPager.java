/*
 * Swiping is gated by one flag that is checked on every touch event. When the flag is false, the
 * pager neither takes touches from its children nor handles its own.
 */
package com.jalrodex.moku.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off; pages can then still be changed from code
 * (setCurrentItem).
 */
public class MkViewPager extends ViewPager {

    private boolean scrollable = true;

    public MkViewPager(Context context) {
        super(context);
    }

    public MkViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // && short-circuits, so with swiping off the superclass never sees the event.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
