/*
 * Handles the login response on the registration-result screen. Both outcomes dismiss the loading
 * dialog, and failure also runs the base handling. Success stores the returned user, posts an
 * account-change event, refreshes user tags and closes the screen.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.UserTags;
import com.jalrodex.moku.bean.UserInfo;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

import org.greenrobot.eventbus.EventBus;

class LoginSuccessListener extends DefaultResponseListener {
    final RegistSuccessActivity activity;

    LoginSuccessListener(RegistSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e,int code) {
        super.onFailure(e,code);
        activity.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(ResponseMessage message,int code) {
        activity.dismissLoadingDialog();
        UserInfo userInfo = message.getSimpleData(UserInfo.class);
        MessageUtils.showToast("登录成功");
        // The user is stored before the event is posted, so subscribers that read the config see
        // the new account.
        AppConfig.setUserInfo(userInfo);
        EventBus.getDefault().post(new AccountChangeEvent());
        UserTags.refreshUserTags(activity.activity);
        activity.finish();
    }
}
