/*
 * Handles the reply to the invitation join request. Failures go through the default listener's
 * handling; success broadcasts an account change event, shows a toast and closes the code screen.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * 加入请求回调
 */

class CodeJoinResponseListener extends DefaultResponseListener {
    final CodeActivity activity;

    CodeJoinResponseListener(CodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception ex, int code) {
        super.onFailure(ex, code);
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int code) {
        // Subscribers to AccountChangeEvent are notified before this screen finishes.
        EventBus.getDefault().post(new AccountChangeEvent());
        MessageUtils.showToast("加入成功！");
        activity.finish();
    }
}
