/*
 * Handles the reply to a verification-code request on the reset-password screen. On success, it
 * shows the reply text, moves focus to the code field and starts a fresh 60-second countdown on
 * the request button.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.network.ApiException;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class ResetCodeResponseListener implements NetWorkUtils.OnResponseListener {
    final ResetPasswordActivity activity;

    ResetCodeResponseListener(ResetPasswordActivity resetPasswordActivity) {
        this.activity = resetPasswordActivity;
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int i) {
        MessageUtils.showToast(responseMessage.getResponse());
        this.activity.etPhoneCheckNumber.requestFocus();
        // Any running countdown is cancelled and dropped first, so two timers never update the
        // button at the same time.
        if (this.activity.countDownTimer != null) {
            this.activity.countDownTimer.cancel();
            this.activity.countDownTimer = null;
        }
        // 60000 ms in total with 1000 ms ticks gives one label update per second, counting down
        // from 59 by integer division.
        this.activity.countDownTimer = new CheckCodeCountDownTimer(this, 60000L, 1000L);
        this.activity.countDownTimer.start();
    }

    @Override
    public void onFailure(Exception exception, int i) {
        // Only ApiException messages are shown; any other failure passes without a message.
        if (exception instanceof ApiException) {
            MessageUtils.showToast(exception.getMessage());
        }
    }
}
