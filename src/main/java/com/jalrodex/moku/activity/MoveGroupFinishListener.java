/*
 * Completes a move of an item to another group. Success posts a LoginEvent on the default EventBus
 * and then closes MoveGroupActivity. Failure closes the activity without posting and shows no
 * error.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.event.LoginEvent;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import org.greenrobot.eventbus.EventBus;

class MoveGroupFinishListener implements NetWorkUtils.OnResponseListener {
    final MoveGroupActivity moveGroupActivity;

    MoveGroupFinishListener(MoveGroupActivity activity) {
        this.moveGroupActivity = activity;
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int tag) {
        EventBus.getDefault().post(new LoginEvent());
        this.moveGroupActivity.finish();
    }

    @Override
    public void onFailure(Exception e, int code) {
        this.moveGroupActivity.finish();
    }
}
