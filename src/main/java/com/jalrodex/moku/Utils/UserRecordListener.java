package com.jalrodex.moku.Utils;

import com.jalrodex.moku.MokuApplication;
import com.jalrodex.moku.bean.UserInfo;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Answer to the record asked for after a code sign-in or a registration: the user is stored as after
 * a password sign-in, but only while that account is still the one signed in: a late answer, after a
 * sign-out or another sign-in, changes nothing. A failed answer keeps the id and number already stored.
 */
class UserRecordListener implements NetWorkUtils.OnResponseListener {

    @Override
    public void onSuccess(ResponseMessage responseMessage, int code) {
        UserInfo user = responseMessage.getSimpleData(UserInfo.class);
        if (user.getLoginState() == 1 && AppConfig.isLoggedIn() && AppConfig.userInfo.getUserid() == user.getUserid()) {
            AppConfig.setUserInfo(user);
            EventBus.getDefault().post(new AccountChangeEvent());
            UserTags.refreshUserTags(MokuApplication.getInstance());
        }
    }

    @Override
    public void onFailure(Exception e, int code) {
    }
}
