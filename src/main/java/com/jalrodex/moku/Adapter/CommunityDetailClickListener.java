/*
 * When a user is logged in, opens the detail adapter's popup menu anchored on the tapped view.
 * Otherwise it starts LoginActivity from the adapter's context.
 */
package com.jalrodex.moku.Adapter;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.activity.LoginActivity;

class CommunityDetailClickListener implements View.OnClickListener {
    final CommunityDetailAdapter adapter;

    CommunityDetailClickListener(CommunityDetailAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        if (AppConfig.isLoggedIn()) {
            this.adapter.showPopupMenu(v);
            return;
        }
        this.adapter.context.startActivity(new Intent(this.adapter.context, LoginActivity.class));
    }
}
