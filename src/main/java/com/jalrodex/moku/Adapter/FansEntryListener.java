/*
 * Click handler that opens the fans screen for a logged-in user and the login screen otherwise,
 * starting either one from the owning PersonalCenterAdapter's context.
 */
package com.jalrodex.moku.Adapter;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.activity.LoginActivity;
import com.jalrodex.moku.activity.MyFansActivity;

class FansEntryListener implements View.OnClickListener {
    final PersonalCenterAdapter adapter;

    FansEntryListener(PersonalCenterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        //判断用户是否登录
        if(AppConfig.isLoggedIn()){
            // Login is checked on each click, so a user who logs in later reaches the fans screen
            // on the next tap without a new listener.
            Intent intent = new Intent(adapter.context,MyFansActivity.class);
            adapter.context.startActivity(intent);
        }else{
            adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
        }
    }
}
