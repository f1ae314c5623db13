/*
 * Runs the countdown shown on the reset-password screen's verification-code button. It reaches the
 * button through the response listener that created the timer.
 */
package com.jalrodex.moku.activity;

import android.os.CountDownTimer;
import android.text.Html;

class CheckCodeCountDownTimer extends CountDownTimer {
    final ResetCodeResponseListener listener;

    CheckCodeCountDownTimer(ResetCodeResponseListener resetCodeResponseListener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.listener = resetCodeResponseListener;
    }

    @Override
    public void onFinish() {
        // When the countdown ends, the button is enabled again and gets back the label it has
        // before any countdown.
        this.listener.activity.btCheckNum.setEnabled(true);
        this.listener.activity.btCheckNum.setText("获取验证码");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The button is disabled on every tick so no new code can be requested. The label shows
        // whole seconds left in red; for example, 42500 ms left shows 42 because of integer
        // division.
        this.listener.activity.btCheckNum.setEnabled(false);
        this.listener.activity.btCheckNum.setText(Html.fromHtml("<font color=red>" + (millisUntilFinished / 1000) + "</font>秒后获取"));
    }
}
