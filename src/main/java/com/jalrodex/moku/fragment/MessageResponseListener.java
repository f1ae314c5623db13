/*
 * Applies one page of a message-list reply to MessageFragement. Both callbacks stop the refresh
 * spinner while the fragment's views are still bound. A success parses NewMessage items and
 * branches on fragment.pageNum. The first page either shows an empty tip or resets messages and
 * redraws the full list. A later page notifies only the inserted range. A null list leaves
 * everything unchanged.
 */
package com.jalrodex.moku.fragment;

import android.view.View;

import com.jalrodex.moku.bean.NewMessage;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.List;

class MessageResponseListener implements NetWorkUtils.OnResponseListener {
    final MessageFragement fragment;
    MessageResponseListener(final MessageFragement fragment) {
        this.fragment=fragment;
    }
    
    @Override
    public void onFailure(Exception e, int type) {
        // The refresh layout is null once the fragment's views are unbound.
        if (fragment.swipeRefreshLayout != null) fragment.swipeRefreshLayout.setRefreshing(false);
    }
    
    @Override
    public void onSuccess(ResponseMessage response, int type) {
            // Stops here when the views are unbound, so no code below touches a null view.
            if (fragment.swipeRefreshLayout == null) return;
            fragment. swipeRefreshLayout.setRefreshing(false);
            List<NewMessage> list = (List<NewMessage>) response.getListData(NewMessage.class);
            if (list != null) {
                /**
                 * 第一页替换列表数据，之后的页追加到列表末尾
                 */
                if (fragment.pageNum == 1) {
                    // An empty first page hides the list but does not clear messages or the
                    // adapter.
                    if (list.size() == 0) {
                        fragment. emptyTipView1.setTipText("当前页面空空如也");
                        fragment. emptyTipView1.setVisibility(View.VISIBLE);
                        fragment. recyclerView.setVisibility(View.GONE);
                    } else {
                        fragment. emptyTipView1.setVisibility(View.GONE);
                        fragment. recyclerView.setVisibility(View.VISIBLE);
                        fragment.messages.clear();
                        fragment.messages.addAll(list);
                        fragment. adapter.setData(fragment.messages);
                        fragment.  adapter.notifyDataSetChanged();
                    }
                } else {
                    fragment. recyclerView.setVisibility(View.VISIBLE);
                    // The range starts at the old size: with 20 messages held and 10 new ones,
                    // notifyItemRangeInserted(20, 10).
                    int originSize = fragment.messages.size();
                    fragment.messages.addAll(list);
                   fragment.  adapter.setData(fragment.messages);
                    fragment.  adapter.notifyItemRangeInserted(originSize, list.size());
                    fragment.  emptyTipView.setVisibility(View.GONE);
                }
            }
    }
}
