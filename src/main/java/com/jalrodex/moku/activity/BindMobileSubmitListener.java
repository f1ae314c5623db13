/*
 * Handles the reply to submitting a mobile number and code for binding. Gson parses the raw
 * response into BindMobileBean. If its userid equals the userId captured here, the mobile is
 * written into activity.userInfo, saved, announced with an AccountChangeEvent, and the screen
 * closes. Otherwise the activity's access$7100 runs with the same mobile and code.
 */
package com.jalrodex.moku.activity;

import com.google.gson.Gson;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.ToastUtils;
import com.jalrodex.moku.Utils.UserTags;
import com.jalrodex.moku.bean.BindMobileBean;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.network.ApiException;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import org.greenrobot.eventbus.EventBus;

class BindMobileSubmitListener implements NetWorkUtils.OnResponseListener {
    final int userId;
    final String mobile;
    /**
     * This is the verification code; the callbacks' int parameter of the same name is a different
     * value.
     */
    final String code;
    final BindMobileActivity activity;

    BindMobileSubmitListener(BindMobileActivity activity, int userId, String mobile, String code) {
        this.activity = activity;
        this.userId = userId;
        this.mobile = mobile;
        this.code = code;
    }

    @Override
    public void onFailure(Exception e, int code) {
        activity.dismissLoadingDialog();
        if (e instanceof ApiException) {
            ToastUtils.showToast(e.getMessage());
        }
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int code) {
        activity.dismissLoadingDialog();
        String response = responseMessage.getResponse();
        Gson gson = new Gson();
        BindMobileBean bean = gson.fromJson(response, BindMobileBean.class);
        // A returned userid that differs from the current userId leaves the local user untouched
        // and sends mobile and code back to the activity.
        if (userId == bean.userid) {
            activity.userInfo.setMoblie(mobile);
            AppConfig.setUserInfo(activity.userInfo);
            ToastUtils.showToast("绑定成功");
            EventBus.getDefault().post(new AccountChangeEvent());
            UserTags.refreshUserTags(activity.activity);
            activity.finish();
        } else {
            // this.code is required because the int parameter named code shadows the field here.
            BindMobileActivity.access$7100(activity, mobile, this.code);
        }
    }
}
