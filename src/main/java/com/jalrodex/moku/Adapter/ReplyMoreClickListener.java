/*
 * Click handler for a reply row's more action. A logged-in user goes to ReplyMessageActivity, with
 * the adapter's replyKey as "title" and the reply at the stored position as the serialized
 * "contentBean". Anyone else goes to LoginActivity.
 */
package com.jalrodex.moku.Adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.activity.LoginActivity;
import com.jalrodex.moku.activity.ReplyMessageActivity;
import com.jalrodex.moku.bean.PostCommunityBean;

class ReplyMoreClickListener implements View.OnClickListener {
    final int position;
    final CommunityDetailMsgAdapter adapter;
    ReplyMoreClickListener(CommunityDetailMsgAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        if (AppConfig.isLoggedIn()) {
            Intent intent = new Intent(adapter.context, ReplyMessageActivity.class);
            // The position is fixed when the listener is made. The entry at that position must be
            // a PostCommunityBean.ContentBean, or the cast fails.
            PostCommunityBean.ContentBean bean = (PostCommunityBean.ContentBean) adapter.replies.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("title", adapter.replyKey);
            bundle.putSerializable("contentBean", bean);
            intent.putExtras(bundle);
            adapter.context.startActivity(intent);
        } else {
            Intent intent = new Intent(adapter.context, LoginActivity.class);
            adapter.context.startActivity(intent);
        }
    }
}
