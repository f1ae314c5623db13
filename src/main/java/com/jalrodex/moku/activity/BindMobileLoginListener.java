/*
 * Handles the reply to a login request made from the bind-mobile screen. On failure it closes the
 * loading dialog and toasts the exception message. On success it parses the reply as UserInfo,
 * saves it through AppConfig, posts an AccountChangeEvent, refreshes user tags and finishes the
 * activity.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.ToastUtils;
import com.jalrodex.moku.Utils.UserTags;
import com.jalrodex.moku.bean.UserInfo;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import org.greenrobot.eventbus.EventBus;

class BindMobileLoginListener implements NetWorkUtils.OnResponseListener {
    final BindMobileActivity activity;

    BindMobileLoginListener(BindMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e, int code) {
        activity.dismissLoadingDialog();
        ToastUtils.showToast(e.getMessage());
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int code) {
        activity.dismissLoadingDialog();
        UserInfo userInfo = responseMessage.getSimpleData(UserInfo.class);
        ToastUtils.showToast("登录成功");
        AppConfig.setUserInfo(userInfo);
        // The event is posted only after setUserInfo has run, so the user is stored before
        // subscribers are told the account changed.
        EventBus.getDefault().post(new AccountChangeEvent());
        UserTags.refreshUserTags(activity.activity);
        activity.finish();
    }
}
