/*
 * Handles the reply action on one row of CommunityDetailMsgAdapter. Logged-in users are sent to
 * ReplyMessageActivity with that reply and the adapter's reply key; everyone else is sent to
 * LoginActivity.
 */
package com.jalrodex.moku.Adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.activity.LoginActivity;
import com.jalrodex.moku.activity.ReplyMessageActivity;
import com.jalrodex.moku.bean.PostCommunityBean;

class ReplyClickListener implements View.OnClickListener {
    final CommunityDetailMsgAdapter adapter;
    final int position;

    ReplyClickListener(CommunityDetailMsgAdapter communityDetailMsgAdapter, int i) {
        this.adapter = communityDetailMsgAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        if (AppConfig.isLoggedIn()) {
            Intent intent = new Intent(this.adapter.context, ReplyMessageActivity.class);
            // The position is fixed at construction, so this reads whatever sits at that index in
            // replies at click time. The cast throws if that element is not a ContentBean.
            PostCommunityBean.ContentBean contentBean = (PostCommunityBean.ContentBean) this.adapter.replies.get(this.position);
            Bundle bundle = new Bundle();
            bundle.putString("title", this.adapter.replyKey);
            // The bean is passed as Serializable, so the started activity works on its own copy,
            // not the adapter's object.
            bundle.putSerializable("contentBean", contentBean);
            intent.putExtras(bundle);
            this.adapter.context.startActivity(intent);
        } else {
            this.adapter.context.startActivity(new Intent(this.adapter.context, LoginActivity.class));
        }
    }
}
