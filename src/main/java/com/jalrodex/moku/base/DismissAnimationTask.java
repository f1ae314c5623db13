/*
 * Exit animation for AnimatedPopupWindow, posted to the content view by dismiss. It mirrors the
 * entrance: the back view fades from 1 to 0 while the front view slides from 0 up to -offset, for
 * example to -200 px for an offset of 200. The duration comes from the popup's animDuration so
 * both directions match. The set is handed to a DismissAnimationListener built with this task.
 */
package com.jalrodex.moku.base;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

class DismissAnimationTask implements Runnable {
  @Override
  public void run() {

    DismissAnimationTask.this.backView.clearAnimation();
    DismissAnimationTask.this.preView.clearAnimation();

    ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(DismissAnimationTask.this.backView, "alpha", 1, 0.0F);
    ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(DismissAnimationTask.this.preView, "translationY", 0,
        -1 * DismissAnimationTask.this.offset);
    AnimatorSet set = new AnimatorSet();
    set.setDuration(DismissAnimationTask.this.popup.animDuration);
    set.setInterpolator(new AccelerateDecelerateInterpolator());
    set.play(alphaAnimator).with(translationAnimator);
    set.start();
    set.addListener(new DismissAnimationListener(this));
  }

  final View backView;
  final View preView;
  final int offset;
  final AnimatedPopupWindow popup;
  DismissAnimationTask(AnimatedPopupWindow popup, View backView, View preView, int offset) {
    this.popup = popup;
    this.backView = backView;
    this.preView = preView;
    this.offset = offset;
  }
}
