/*
 * Dialog button handler that sends the user to reset the login for the account held by the given
 * LoginPasswordResponseListener.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.view.MokuAlertDialog;

/**
 对话框按钮的点击事件
 */
class LoginClickListener implements MokuAlertDialog.ButtonClickListener{
  final LoginPasswordResponseListener holder;

  LoginClickListener(LoginPasswordResponseListener holder){this.holder = holder;}
  @Override
  public void onClick(View v) {
    holder.activity.jumpToResetLogin(holder.account);
  }
}
