/*
 * Handles a tap on the post author's avatar in the detail header. A logged-out user is sent to
 * LoginActivity; otherwise another user's profile opens with their id, and a tap on one's own
 * avatar does nothing.
 */
package com.jalrodex.moku.Adapter;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.activity.LoginActivity;
import com.jalrodex.moku.activity.OtherPersonalCenterActivity;

class ProfileClickListener implements View.OnClickListener {

    final CommunityDetailAdapter adapter;

    ProfileClickListener(CommunityDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (AppConfig.isLoggedIn()) {
            // The adapter's content is read without a null check; this holds because the listener
            // is attached only when content is non-null.
            if (AppConfig.userInfo.getUserid() == this.adapter.content.getUserId()) return;
            Intent intent = new Intent(this.adapter.context, OtherPersonalCenterActivity.class);
            intent.putExtra("userid", this.adapter.content.getUserId());
            this.adapter.context.startActivity(intent);
        } else {
            this.adapter.context.startActivity(new Intent(this.adapter.context, LoginActivity.class));
        }
    }
}
