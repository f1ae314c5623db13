/*
 * Holds one refresh listener and calls it when onRefreshMessage runs; that method is
 * package-private, so only code in this package triggers a refresh.
 */
package com.jalrodex.moku.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 下拉刷新布局: a refresh message (RefreshHandler) calls the listener on the handler's thread.
 */
public class RefreshLinearLayout extends LinearLayout {

    private OnRefreshListener refreshListener;

    public RefreshLinearLayout(Context context) {
        super(context);
    }

    public RefreshLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    /**
     * Does nothing when no listener is set, so a refresh arriving before setOnRefreshListener is
     * dropped.
     */
    void onRefreshMessage() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
