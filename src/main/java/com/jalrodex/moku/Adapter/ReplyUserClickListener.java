/*
 * Opens the profile page of the user a reply answers, unless that user is the one logged in.
 */
package com.jalrodex.moku.Adapter;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.activity.OtherPersonalCenterActivity;
import com.jalrodex.moku.bean.ReplyBean;

class ReplyUserClickListener implements View.OnClickListener {
    final ReplyMessageAdapter adapter;
    final int position;
    final ReplyBean bean;

    ReplyUserClickListener(ReplyMessageAdapter adapter, int position, ReplyBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Row 0 holds no reply, so row 3 reads replies.get(2); position must be at least 1. The id
        // sent comes from bean rather than from this list entry.
        int userid1 = adapter.replies.get(position - 1).getReplyUserId();
        if (userid1 != (AppConfig.userInfo.getUserid())) {
            Intent intent = new Intent(adapter.context, OtherPersonalCenterActivity.class);
            intent.putExtra("userid", bean.getReplyUserId());
            adapter.context.startActivity(intent);
        }
    }

}
