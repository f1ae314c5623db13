/*
 * Dialog-button handler: a logged-in user gets the adapter's toggleAttention, while anyone else is
 * sent to LoginActivity and nothing is toggled.
 */
package com.jalrodex.moku.Adapter;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.Utils.UserSession;
import com.jalrodex.moku.activity.LoginActivity;
import com.jalrodex.moku.view.MokuAlertDialog;

class WikiActionClickListener implements MokuAlertDialog.ButtonClickListener {
    final WikiItemDetailAdapter adapter;

    WikiActionClickListener(WikiItemDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Login state is checked at click time, not when the dialog was built.
        if (UserSession.isLoggedIn()) {
            adapter.toggleAttention();
        } else {
            adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
        }
    }
}
