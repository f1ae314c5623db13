/*
 * Drives the verification-code button of the activity reached through the owning listener. Each
 * tick disables the button and shows the seconds left in red. Finishing enables the button again
 * and sets it back to the request label.
 */
package com.jalrodex.moku.activity;

import android.os.CountDownTimer;
import android.text.Html;

class CheckNumCountDownTimer extends CountDownTimer {

    final ChangePhoneSendCodeResponseListener owner;

    CheckNumCountDownTimer(ChangePhoneSendCodeResponseListener owner,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner=owner;
    }

    @Override
    public void onFinish() {
        owner.activity.btCheckNum.setEnabled(true);
        owner.activity.btCheckNum.setText("获取验证码");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        owner.activity.btCheckNum.setEnabled(false);
        // Integer division truncates, so 4999 ms left shows as 4.
        owner.activity.btCheckNum.setText(
                Html.fromHtml("<font color=red>"
                        + millisUntilFinished / 1000
                        + "</font>秒后获取"));
    }
}
