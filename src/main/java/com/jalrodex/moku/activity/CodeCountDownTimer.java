/*
 * Countdown for the verification-code button of the activity reached through a
 * BindMobileResponseListener. Each tick disables the button and shows the remaining seconds in
 * red, and finishing enables it again with the "获取验证码" label.
 */
package com.jalrodex.moku.activity;

import android.os.CountDownTimer;
import android.text.Html;

class CodeCountDownTimer extends CountDownTimer {
    final  BindMobileResponseListener host;

    CodeCountDownTimer(BindMobileResponseListener host,long millisInFuture, long countDownInterval){
        super(millisInFuture,countDownInterval);
        this.host=host;

    }

    @Override
    public void onFinish() {
        host.activity.btCheckNum.setEnabled(true);
        host.activity.btCheckNum.setText("获取验证码");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        host.activity.btCheckNum.setEnabled(false);
        // Integer division truncates, so 59500 ms remaining shows 59.
        host.activity.btCheckNum.setText(Html.fromHtml( "<font color=red>" + (millisUntilFinished / 1000) + "</font>秒后获取"));
    }
}
