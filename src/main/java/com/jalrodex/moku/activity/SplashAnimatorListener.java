package com.jalrodex.moku.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Once the advert has faded in, counts its display time down, a second at a time.
 */
class SplashAnimatorListener extends AnimatorListenerAdapter {
    final SplashActivity activity;

    SplashAnimatorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        new ResendCountDownTimer(this, Math.max(activity.displayTime, 1) * 1000L, 1000L).start();
    }
}
