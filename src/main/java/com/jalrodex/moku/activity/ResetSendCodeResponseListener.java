/*
 * Handles the reply to the send-verification-code request. A failure shows a toast only when it is
 * an ApiException, using its message. A success focuses the code field and starts a fresh
 * countdown that updates the button once per second.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.network.ApiException;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

/**
 * 获取验证码网络请求
 */

class ResetSendCodeResponseListener implements NetWorkUtils.OnResponseListener {
    final ResetActivity activity;

    ResetSendCodeResponseListener(ResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception ex, int code) {
        if (ex instanceof ApiException) {
            MessageUtils.showToast(ex.getMessage());
        }
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int code) {
        //获取验证码成功，将光标聚焦到验证码edittext
        activity.etPhoneCheckNumber.requestFocus();
        // Any running timer is cancelled first, so after a second successful request two
        // countdowns never drive the button at once.
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
            activity.countDownTimer = null;
        }
        // 60000 ms in total with 1000 ms ticks, so the label counts down from about 60 seconds.
        activity.countDownTimer = new ResetCodeCountDownTimer(this, 60000, 1000);
        activity.countDownTimer.start();
    }
}
