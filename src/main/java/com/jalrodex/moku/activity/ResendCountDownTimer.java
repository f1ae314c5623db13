/*
 * Counts down on the owner activity. On each tick it shows the countdown view and writes the whole
 * seconds remaining, and on finish it calls onCountdownFinish.
 */
package com.jalrodex.moku.activity;

import android.os.CountDownTimer;
import android.view.View;

class ResendCountDownTimer extends CountDownTimer {
    final SplashAnimatorListener owner;

    ResendCountDownTimer(SplashAnimatorListener listener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = listener;
    }

    @Override
    public void onFinish() {
        this.owner.activity.onCountdownFinish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.owner.activity.countdownView.setVisibility(View.VISIBLE);
        // Integer division truncates, so 2999 ms shows "2" and the last tick below 1000 ms shows
        // "0".
        this.owner.activity.countdownText.setText(String.valueOf(millisUntilFinished / 1000L));
    }
}
