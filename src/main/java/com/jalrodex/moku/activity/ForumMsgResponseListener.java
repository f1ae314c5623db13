/*
 * Receives the result of a forum message page request and updates the list screen. A failure only
 * stops the refresh spinner. A success stops it too, then uses the activity's pageNum to choose
 * between replacing the list (page 1) and appending to it (later pages). An empty page 1 shows an
 * empty tip in place of the list.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalrodex.moku.bean.NewMessage;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.List;

/**
 * 加载消息网络请求
 */

class ForumMsgResponseListener implements NetWorkUtils.OnResponseListener {
    final ForumMsgActivity activity;

    ForumMsgResponseListener(ForumMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception ex, int code) {
        SwipeRefreshLayout swipeRefreshLayout = activity.swipeRefreshLayout;
        // Unlike onSuccess, this path tolerates a layout reference that is not set.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int code) {
        activity.swipeRefreshLayout.setRefreshing(false);
        List<NewMessage> list = responseMessage.getListData(NewMessage.class);
        // A null list leaves the screen unchanged apart from the stopped spinner.
        if (list != null) {
            if (activity.pageNum == 1) {
                if (list.size() == 0) {
                    activity.emptyTipView1.setTipText("当前页面空空如也");
                    activity.emptyTipView1.setVisibility(View.VISIBLE);
                    activity.recyclerView.setVisibility(View.GONE);
                } else {
                    activity.emptyTipView1.setVisibility(View.GONE);
                    activity.recyclerView.setVisibility(View.VISIBLE);
                    // Page 1 replaces the contents: clear, then addAll, then a full data-set
                    // refresh.
                    activity.messageList.clear();
                    activity.messageList.addAll(list);
                    activity.adapter.setData(activity.messageList);
                    activity.adapter.notifyDataSetChanged();
                }
            } else {
                activity.recyclerView.setVisibility(View.VISIBLE);
                // The old size is where the insert starts: with 20 items and 10 new ones, rows 20
                // to 29 are announced.
                int tempSize = activity.messageList.size();
                activity.messageList.addAll(list);
                activity.adapter.setData(activity.messageList);
                activity.adapter.notifyItemRangeInserted(tempSize, list.size());//加载后续页面
                // Later pages hide emptyTipView, while page 1 toggles emptyTipView1.
                activity.emptyTipView.setVisibility(View.GONE);
            }
        }
    }
}
