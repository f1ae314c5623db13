/*
 * Network callback for an attention request on the wiki detail list.
 */
package com.jalrodex.moku.Adapter;

import com.jalrodex.moku.event.ExitEvent;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import org.greenrobot.eventbus.EventBus;

class WikiApproveResponseListener implements NetWorkUtils.OnResponseListener {
    final WikiItemDetailAdapter adapter;

    WikiApproveResponseListener(WikiItemDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(ResponseMessage result, int responseCode) {
        // The local flag flips only on success. Row 0 is then rebound to show the new state, and
        // an ExitEvent goes out on the default EventBus.
        adapter.isAttention = !adapter.isAttention;
        adapter.notifyItemChanged(0);
        EventBus.getDefault().post(new ExitEvent());
    }

    /**
     * A failure leaves isAttention and row 0 unchanged and shows nothing to the user.
     */
    @Override
    public void onFailure(Exception error, int responseCode) {
    }
}
