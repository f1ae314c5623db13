/*
 * Handles the reply to creating a group from GroupActivity. Success shows a completion toast,
 * posts a PayEvent on the default EventBus and closes the activity. Failure shows the exception
 * message and leaves the activity open.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.event.PayEvent;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import org.greenrobot.eventbus.EventBus;

class GroupCreateResultListener implements NetWorkUtils.OnResponseListener {
    final GroupActivity groupActivity;

    GroupCreateResultListener(GroupActivity groupActivity) {
        this.groupActivity = groupActivity;
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int tag) {
        MessageUtils.showToast("新建分组完毕");
        // The event is posted before finish, so subscribers receive it even though this screen is
        // closing.
        EventBus.getDefault().post(new PayEvent());
        this.groupActivity.finish();
    }

    @Override
    public void onFailure(Exception e, int code) {
        MessageUtils.showToast(e.getMessage());
    }
}
