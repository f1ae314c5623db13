/*
 * Fills MessageActivity's messages list from a server reply and refreshes the screen. Success
 * replaces the list contents. Both outcomes dismiss the loading dialog, show emptyView only when
 * the list is empty, notify the adapter and stop the refresh spinner.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.bean.MessageBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.ArrayList;

class MessageListResponseListener implements NetWorkUtils.OnResponseListener {
    final MessageActivity messageActivity;

    MessageListResponseListener(MessageActivity messageActivity) {
        this.messageActivity = messageActivity;
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int tag) {
        this.messageActivity.dismissLoadingDialog();
        ArrayList<MessageBean> list = (ArrayList<MessageBean>) responseMessage.getListData(MessageBean.class);
        // The list is cleared and refilled in place rather than being replaced by a new list.
        this.messageActivity.messages.clear();
        // The reply is copied in reverse order, so a reply of [a, b, c] makes messages [c, b, a].
        for (int i = list.size() - 1; i >= 0; i--) {
            this.messageActivity.messages.add(list.get(i));
        }
        if (this.messageActivity.messages.size() == 0) {
            this.messageActivity.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.messageActivity.emptyView.setVisibility(View.GONE);
        }
        this.messageActivity.adapter.notifyDataSetChanged();
        this.messageActivity.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(Exception e, int code) {
        this.messageActivity.dismissLoadingDialog();
        // On failure the earlier messages are kept, so emptyView shows only if nothing had been
        // loaded before.
        if (this.messageActivity.messages.size() == 0) {
            this.messageActivity.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.messageActivity.emptyView.setVisibility(View.GONE);
        }
        this.messageActivity.adapter.notifyDataSetChanged();
        this.messageActivity.refreshLayout.setRefreshing(false);
    }
}
