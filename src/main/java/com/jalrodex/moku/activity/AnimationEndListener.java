/*
 * Runs when the splash fade animation finishes and moves the app on by calling enterMain on the
 * splash activity.
 */
package com.jalrodex.moku.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimationEndListener extends AnimatorListenerAdapter {

    /**
     * Reaches the activity through the response listener that started the fade.
     */
    final SplashResponseListener listener;

    AnimationEndListener(SplashResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listener.activity.enterMain();
    }
}
