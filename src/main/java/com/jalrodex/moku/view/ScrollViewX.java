package com.jalrodex.moku.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scrolling: every change, reaching the top, and, once the position
 * has stayed put for a moment, the idle state (and the bottom when it is there).
 */
public class ScrollViewX extends ScrollView {

    static final String TAG = "ScrollViewX";
    private static final int IDLE_DELAY = 100;

    /** The position at the last change; ScrollIdleHandler compares it with the current one. */
    int lastScrollY;
    OnScrollListener onScrollListener;
    private final Handler idleHandler = new ScrollIdleHandler(this);

    public ScrollViewX(Context context) {
        super(context);
    }

    public ScrollViewX(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener == null) {
            return;
        }
        onScrollListener.onScrollChanged(l, t, oldl, oldt);
        if (t <= 0) {
            onScrollListener.onScrollAtTop();
        }
        lastScrollY = t;
        idleHandler.removeMessages(0);
        idleHandler.sendEmptyMessageDelayed(0, IDLE_DELAY);
    }

    /** Declared here so that ScrollIdleHandler, in this package, may read it. */
    @Override
    protected int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    /**
     * Screens use two names for the change and top callbacks; each overrides one of them.
     */
    public interface OnScrollListener {
        /** 0 is idle. */
        void onScrollStateChanged(ScrollViewX view, int scrollState);

        default void onScrollToBottom() {
        }

        default void onScrollChanged(int l, int t, int oldl, int oldt) {
            showBottomBar(l, t, oldl, oldt);
        }

        default void showBottomBar(int l, int t, int oldl, int oldt) {
        }

        default void onScrollAtTop() {
            hideBottomBar();
        }

        default void hideBottomBar() {
        }
    }
}
