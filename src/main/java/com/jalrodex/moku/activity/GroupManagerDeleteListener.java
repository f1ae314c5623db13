/*
 * Completes a group delete. When the response text contains success, the row at the captured
 * position is removed, the adapter redraws and a PayEvent is posted. Failures are ignored.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.event.PayEvent;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import org.greenrobot.eventbus.EventBus;

class GroupManagerDeleteListener implements NetWorkUtils.OnResponseListener {
    final GroupMangerActivity activity;
    final int position;

    GroupManagerDeleteListener(GroupMangerActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int code) {
        // The test is a substring match on the response's toString, not a parsed status field.
        if (responseMessage.toString().contains("success")) {
            // position was fixed when this listener was created, so it indexes groupings as it
            // stood then.
            activity.groupings.remove(position);
            activity.adapter.notifyDataSetChanged();
            EventBus.getDefault().post(new PayEvent());
        }
    }

    @Override
    public void onFailure(Exception e, int code) {

    }
}
