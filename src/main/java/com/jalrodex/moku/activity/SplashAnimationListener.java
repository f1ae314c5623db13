/*
 * Swaps SplashActivity's views once the animation ends, hiding animView and showing nextView. An
 * Animator also calls onAnimationEnd after a cancel, so cancelling still swaps them.
 */
package com.jalrodex.moku.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class SplashAnimationListener extends AnimatorListenerAdapter{
    final SplashActivity activity;

    SplashAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.animView.setVisibility(View.GONE);
        activity.nextView.setVisibility(View.VISIBLE);

    }

}
