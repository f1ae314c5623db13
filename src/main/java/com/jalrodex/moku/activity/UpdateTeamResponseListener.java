/*
 * Confirms a team update request: on success it shows a toast, posts PayEvent and closes the
 * activity; on failure it shows the exception message.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.event.PayEvent;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import org.greenrobot.eventbus.EventBus;

class UpdateTeamResponseListener implements NetWorkUtils.OnResponseListener {
    final UpdataTeamActivity activity;

    UpdateTeamResponseListener(UpdataTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int id) {
        MessageUtils.showToast("修改成功");
        // Posted before finish, so subscribers are told before this activity closes.
        EventBus.getDefault().post(new PayEvent());
        activity.finish();
    }

    @Override
    public void onFailure(Exception e, int id) {
        // getMessage can be null, so the toast may carry no useful text.
        MessageUtils.showToast(e.getMessage());
    }
}
