/*
 * Counts down the wait before another verification code can be requested. The button stays
 * disabled and shows the remaining seconds in red, then is re-enabled with its normal label when
 * time runs out.
 */
package com.jalrodex.moku.activity;

import android.os.CountDownTimer;
import android.text.Html;

/**
 * 倒计时
 */

class ResetCodeCountDownTimer extends CountDownTimer {
    final ResetSendCodeResponseListener resetActivityHolder;

    ResetCodeCountDownTimer(ResetSendCodeResponseListener resetActivityHolder, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.resetActivityHolder = resetActivityHolder;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        //倒计时中，显示剩余秒数
        resetActivityHolder.activity.btCheckNum.setEnabled(false);
        // Integer division truncates, so 59,500 ms remaining shows as 59.
        String text = "<font color=red>" + millisUntilFinished / 1000 + "</font>" + "秒后获取";
        resetActivityHolder.activity.btCheckNum.setText(Html.fromHtml(text));

    }

    @Override
    public void onFinish() {
        //倒计时完毕时被调用
        resetActivityHolder.activity.btCheckNum.setEnabled(true);
        resetActivityHolder.activity.btCheckNum.setText("获取验证码");

    }
}
