/*
 * Uses the creating thread's Looper and hands every message, whatever its contents, to the
 * layout's onRefreshMessage.
 */
package com.jalrodex.moku.view;

import android.os.Handler;
import android.os.Message;

/**
 * 刷新Handler
 *
 */
class RefreshHandler extends Handler {

    //下拉刷新布局
    final RefreshLinearLayout refreshLayout;

    //构造函数
    RefreshHandler(RefreshLinearLayout layout) {
        refreshLayout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        refreshLayout.onRefreshMessage();
    }

}
