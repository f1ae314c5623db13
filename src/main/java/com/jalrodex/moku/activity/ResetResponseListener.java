/*
 * Handles the reset request's reply, and both paths dismiss the loading dialog first. On failure,
 * only an ApiException's message is shown as a toast; other exceptions show nothing. On success it
 * shows a toast, stores the returned UserInfo in AppConfig, posts AccountChangeEvent, refreshes
 * the user tags and finishes the activity.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.UserTags;
import com.jalrodex.moku.bean.UserInfo;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.network.ApiException;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import org.greenrobot.eventbus.EventBus;

class ResetResponseListener implements NetWorkUtils.OnResponseListener {
    final ResetActivity activity;

    ResetResponseListener(ResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e, int paramInt) {
        activity.dismissLoadingDialog();
        if (e instanceof ApiException) {
            MessageUtils.showToast(e.getMessage());
        }
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int paramInt) {
        activity.dismissLoadingDialog();
        MessageUtils.showToast("注册成功");
        UserInfo userInfo = responseMessage.getSimpleData(UserInfo.class);
        // The user info is stored before the event is posted, so subscribers that read AppConfig
        // already see the new user.
        AppConfig.setUserInfo(userInfo);
        EventBus.getDefault().post(new AccountChangeEvent());
        UserTags.refreshUserTags(activity.activity);
        activity.finish();
    }
}
