/*
 * Click handler that opens the attention screen for a logged-in user and the login screen for
 * anyone else, starting either one from the owning PersonalCenterAdapter's context.
 */
package com.jalrodex.moku.Adapter;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.activity.AttentionActivity;
import com.jalrodex.moku.activity.LoginActivity;

class AttentionEntryListener implements View.OnClickListener {
    final PersonalCenterAdapter adapter;

    AttentionEntryListener(PersonalCenterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        //判断用户是否登录
        if(AppConfig.isLoggedIn()){
            // Login is checked on each click, so a user who logs in later reaches the attention
            // screen on the next tap without a new listener.
            Intent intent = new Intent(adapter.context,AttentionActivity.class);
            adapter.context.startActivity(intent);
        }else{
            adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
        }
    }
}
