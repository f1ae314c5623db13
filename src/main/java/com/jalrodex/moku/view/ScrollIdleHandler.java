/*
 * Handler that treats scrolling as stopped when ScrollViewX's scroll offset still equals its
 * recorded lastScrollY. It then reports idle state 0 to the listener and, if the viewport reaches
 * the end of the content, a bottom event as well.
 */
package com.jalrodex.moku.view;

import android.os.Handler;
import android.os.Message;

import com.umeng.socialize.utils.Log;

class ScrollIdleHandler extends Handler {
    final ScrollViewX scrollView;

    ScrollIdleHandler(ScrollViewX scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void handleMessage(Message msg) {
        if (scrollView.lastScrollY == scrollView.getScrollY()) {
            //滚动停止
            Log.e(ScrollViewX.TAG, "SCROLL_STATE_IDLE");
            this.scrollView.onScrollListener.onScrollStateChanged(this.scrollView, 0);
            // For example, scrollY 1200 plus height 800 reaches a range of 2000, so
            // onScrollToBottom fires.
            if(this.scrollView.getScrollY()+this.scrollView.getHeight() >= this.scrollView.computeVerticalScrollRange()) {
                //滚动到底部
                this.scrollView.onScrollListener.onScrollToBottom();
            } else {
                Log.d(ScrollViewX.TAG, "没有到最下方");
            }
        }
    }
}
