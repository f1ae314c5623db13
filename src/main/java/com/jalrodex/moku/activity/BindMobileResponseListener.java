/*
 * Reacts to the verification-code request: errors are toasted only when they are ApiException, and
 * a success restarts the activity's resend countdown.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.ToastUtils;
import com.jalrodex.moku.network.ApiException;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class BindMobileResponseListener implements NetWorkUtils.OnResponseListener {
    final BindMobileActivity activity;

    BindMobileResponseListener(BindMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e, int code) {
        // Other exception types are dropped silently, so only ApiException messages reach the
        // user.
        if (e instanceof ApiException) {
            ToastUtils.showToast(e.getMessage());
        }
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int code) {
        // Any running timer is cancelled first, so two countdowns never tick on the same activity.
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
            activity.countDownTimer = null;
        }
        // One minute (1 * 60 * 1000 = 60000 ms) ticking every 1000 ms, giving 60 ticks.
        activity.countDownTimer = new CodeCountDownTimer(this, 1 * 60 * 1000, 1000);
        activity.countDownTimer.start();
    }
}
