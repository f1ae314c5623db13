/*
 * Handles the reply to a team creation request. On success it shows a done toast, sets the user's
 * group-created flag to 1 and hands the updated userInfo to AppConfig.setUserInfo, posts a
 * PayEvent on the EventBus, and closes the activity. On failure it toasts the exception's message.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.event.PayEvent;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import org.greenrobot.eventbus.EventBus;

class TeamCreateResponseListener implements NetWorkUtils.OnResponseListener {
    final TeamActivity activity;

    TeamCreateResponseListener(TeamActivity teamActivity) {
        this.activity = teamActivity;
    }

    @Override
    public void onFailure(Exception exc, int i) {
        MessageUtils.showToast(exc.getMessage());
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int i) {
        MessageUtils.showToast("创建完毕");
        AppConfig.userInfo.setIsCreateGroup(1);
        AppConfig.setUserInfo(AppConfig.userInfo);
        EventBus.getDefault().post(new PayEvent());
        this.activity.finish();
    }
}
