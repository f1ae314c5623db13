/*
 * Network response callback and the mirror of AttentionFollowListener: when the reply contains
 * "success" it turns the bound status label into the remove caption with the tv_move background.
 */
package com.jalrodex.moku.Adapter;

import android.widget.TextView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class AttentionRemoveListener implements NetWorkUtils.OnResponseListener {
    final AttentionAdapter adapter;
    final TextView statusView;

    AttentionRemoveListener(AttentionAdapter adapter, TextView statusView) {
        this.adapter = adapter;
        this.statusView = statusView;
    }

    @Override
    public void onSuccess(ResponseMessage message, int type) {
        // Any other reply, and any failure, leaves the label's text and background exactly as they
        // were before the request.
        if(message.getResponse().contains("success")) {
            statusView.setText("移除");
            statusView.setBackgroundResource(R.drawable.tv_move);
        }
    }


    @Override
    public void onFailure(Exception e, int type) {

    }
}
