/*
 * Checks the stored login when MainActivity gets the server's reply. If the response contains
 * "success" and loginState is 1, the user is kept, an AccountChangeEvent is posted and user tags
 * are refreshed. Any other loginState clears the user, posts the change and opens RegistActivity
 * in reset_login mode with the old phone number. Failures, and responses without "success", change
 * nothing beyond the flag write.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;

import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.SharedPrefsUtils;
import com.jalrodex.moku.Utils.UserTags;
import com.jalrodex.moku.bean.UserInfo;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import org.greenrobot.eventbus.EventBus;

class MainLoginListener implements NetWorkUtils.OnResponseListener {
    final MainActivity mainActivity;

    MainLoginListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int code) {
        // first_login_flag is reset to 0 on every successful reply, before the content is
        // inspected.
        SharedPrefsUtils.putDefaultInt(this.mainActivity.activity, "first_login_flag", 0);
        if (responseMessage.getResponse().contains("success")) {
            UserInfo user = responseMessage.getSimpleData(UserInfo.class);
            if (user.getLoginState() == 1) {
                AppConfig.setUserInfo(user);
                EventBus.getDefault().post(new AccountChangeEvent());
                UserTags.refreshUserTags(this.mainActivity.activity);
                return;
            }
            // Login is no longer valid: drop the local user and ask to log in again
            String moblie = AppConfig.userInfo.getMoblie();
            AppConfig.clearUserInfo();
            EventBus.getDefault().post(new AccountChangeEvent());
            Intent intent = new Intent(this.mainActivity.activity, RegistActivity.class);
            intent.putExtra("flag", "reset_login");
            intent.putExtra("phone_number", moblie);
            this.mainActivity.startActivity(intent);
        }
    }

    @Override
    public void onFailure(Exception e, int errCode) {
    }
}
