/*
 * Handles a tap on a reply author in a CommunityDetailMsgAdapter row by opening
 * OtherPersonalCenterActivity with that reply's user id. The adapter's replies list and context
 * are read at click time, so the captured position must still point at the same reply.
 */
package com.jalrodex.moku.Adapter;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.activity.OtherPersonalCenterActivity;

class CommunityUserClickListener implements View.OnClickListener {
    final CommunityDetailMsgAdapter adapter;
    final int position;

    CommunityUserClickListener(CommunityDetailMsgAdapter communityDetailMsgAdapter, int i) {
        this.adapter = communityDetailMsgAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        // When logged in, tapping your own reply does nothing; when logged out there is no own id
        // to compare, so the profile opens for any user.
        boolean isLogin = AppConfig.isLoggedIn();
        if (isLogin) {
            int userId = this.adapter.replies.get(this.position).getUserId();
            int lastUserId = AppConfig.userInfo.getUserid();
            if (lastUserId == userId) {
                return;
            }
            Intent intent = new Intent(this.adapter.context, OtherPersonalCenterActivity.class);
            intent.putExtra("userid", this.adapter.replies.get(this.position).getUserId());
            this.adapter.context.startActivity(intent);
        } else {
            Intent intent = new Intent(this.adapter.context, OtherPersonalCenterActivity.class);
            intent.putExtra("userid", this.adapter.replies.get(this.position).getUserId());
            this.adapter.context.startActivity(intent);
        }
    }
}
