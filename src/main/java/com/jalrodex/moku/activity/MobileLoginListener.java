/*
 * Dialog button handler that, when pressed, reaches the login activity through the outer response
 * listener and passes the phone number from the captured user info to jumpToResetLogin.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.bean.UserInfo;
import com.jalrodex.moku.view.AlertTipDialog;

class MobileLoginListener implements AlertTipDialog.ButtonClickListener {
    final LoginResponseListener outer;
    final UserInfo info;

    MobileLoginListener(LoginResponseListener outer, UserInfo info) {
        this.outer = outer;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        this.outer.activity.jumpToResetLogin(this.info.getMoblie());
    }
}
