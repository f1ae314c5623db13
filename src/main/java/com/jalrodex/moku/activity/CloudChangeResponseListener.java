/*
 * Ends the material edit. Both outcomes close the loading dialog; success also broadcasts the
 * reload event, confirms with a toast and closes the edit screen.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.event.LoginEvent;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Result of the material edit; LoginEvent makes the cloud lists reload.
 */
class CloudChangeResponseListener extends DefaultResponseListener {
    final CloudChangeActivity activity;

    CloudChangeResponseListener(CloudChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e, int code) {
        // The default handling of the failure runs first, and the edit screen stays open.
        super.onFailure(e, code);
        activity.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int code) {
        activity.dismissLoadingDialog();
        EventBus.getDefault().post(new LoginEvent());
        MessageUtils.showToast("修改成功");
        activity.finish();
    }
}
