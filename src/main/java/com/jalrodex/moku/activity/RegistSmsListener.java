/*
 * Handles the SMS code request for the registration success screen: success shows a toast saying
 * the code was sent, and failure falls back to the default handling.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

class RegistSmsListener extends DefaultResponseListener {
    final RegistSuccessActivity activity;

    RegistSmsListener(RegistSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e, int flag) {
        // Only delegates, so failures are handled as in DefaultResponseListener.
        super.onFailure(e, flag);
    }

    @Override
    public void onSuccess(ResponseMessage result, int flag) {
        MessageUtils.showToast("短信验证码已发出");
    }
}
