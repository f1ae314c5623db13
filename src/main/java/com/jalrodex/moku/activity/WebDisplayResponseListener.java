/*
 * Updates the signed-in user after a request from the web display screen. The returned user
 * replaces the stored one, the web view reloads and an account-change event is posted. Failures do
 * nothing.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.bean.UserInfo;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import org.greenrobot.eventbus.EventBus;

class WebDisplayResponseListener implements NetWorkUtils.OnResponseListener {
    final WebDisplayActivity activity;

    WebDisplayResponseListener(WebDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseMessage message,int code) {
        UserInfo userInfo = message.getSimpleData(UserInfo.class);
        // The token is copied from the stored user, so the session token carries over and the
        // response supplies only the other fields.
        userInfo.setToken(AppConfig.userInfo.getToken());
        AppConfig.setUserInfo(userInfo);
        activity.mWebView.reload();
        EventBus.getDefault().post(new AccountChangeEvent());
    }

    @Override
    public void onFailure(Exception e,int code) {
    }
}
