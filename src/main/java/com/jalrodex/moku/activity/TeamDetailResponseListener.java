/*
 * Posts an ExitEvent on the default EventBus when a team detail request succeeds. Failures are
 * ignored.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.event.ExitEvent;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import org.greenrobot.eventbus.EventBus;

class TeamDetailResponseListener implements NetWorkUtils.OnResponseListener {
    final WikiTeamDetailActivity activity;
    TeamDetailResponseListener(WikiTeamDetailActivity teamDetailActivity) {
        this.activity = teamDetailActivity;
    }

    @Override
    public void onSuccess(ResponseMessage message, int i) {
        // The response body is not read, so any reply that reaches onSuccess posts the event.
        EventBus.getDefault().post(new ExitEvent());
    }

    @Override
    public void onFailure(Exception e, int i) {
    }
}
