/*
 * Network response callback that switches the bound status label back to the follow caption with
 * the tv_bg background when the reply text contains "success"; other replies and failures leave it
 * unchanged.
 */
package com.jalrodex.moku.Adapter;

import android.widget.TextView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class AttentionFollowListener implements NetWorkUtils.OnResponseListener {
    final AttentionAdapter adapter;
    final TextView statusView;

    AttentionFollowListener(AttentionAdapter adapter, TextView statusView) {
        this.adapter = adapter;
        this.statusView = statusView;
    }

    @Override
    public void onSuccess(ResponseMessage message, int type) {
        // The check is a substring match on the raw response text, so any reply containing that
        // word counts as success.
        if(message.getResponse().contains("success")) {
            statusView.setText("关注");
            statusView.setBackgroundResource(R.drawable.tv_bg);
        }
    }

    @Override
    public void onFailure(Exception e, int type) {

    }
}
