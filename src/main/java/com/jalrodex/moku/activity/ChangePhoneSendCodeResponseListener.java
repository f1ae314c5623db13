/*
 * Handles the answer to a verification-code request while changing the phone number. On success
 * the code field takes focus and a new 60-second countdown starts; an API error shows its message.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.network.ApiException;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class ChangePhoneSendCodeResponseListener implements NetWorkUtils.OnResponseListener {
    final ChangePhoneNumeberActivity activity;

    ChangePhoneSendCodeResponseListener(ChangePhoneNumeberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseMessage message, int code) {
        activity.etPhoneCheckNumber.requestFocus();
        // Any running countdown is cancelled and dropped first, so a repeated request never leaves
        // two timers ticking.
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
            activity.countDownTimer = null;
        }
        activity.countDownTimer = new CheckNumCountDownTimer(this, 1000 * 60, 1000);
        activity.countDownTimer.start();
    }

    @Override
    public void onFailure(Exception e, int code) {
        // Failures other than ApiException show nothing.
        if (e instanceof ApiException) {
            MessageUtils.showToast(e.getMessage());
        }
    }
}
