/*
 * On click, a logged-in user triggers the activity's follow request through requestAttention;
 * otherwise LoginActivity starts instead. The activity is reached through the runnable and holder
 * references this listener keeps.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.Utils.AppConfig;

class PersonalCenterClickListener implements View.OnClickListener {
  final FollowStateRunnable runnable;

  PersonalCenterClickListener(FollowStateRunnable followStateRunnable) {
    this.runnable = followStateRunnable;
  }

  @Override
  public void onClick(View view) {
    if (AppConfig.isLoggedIn()) {
      this.runnable.holder.activity.requestAttention();
    } else {
      runnable.holder.activity.startActivity(
              new Intent(this.runnable.holder.activity.activity,LoginActivity.class));
    }
  }
}
