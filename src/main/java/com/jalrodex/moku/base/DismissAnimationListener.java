package com.jalrodex.moku.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Closes the popup once its exit animation has finished.
 */
class DismissAnimationListener extends AnimatorListenerAdapter {
  final DismissAnimationTask task;

  DismissAnimationListener(DismissAnimationTask task) {
    this.task = task;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    task.popup.dismissImmediately();
  }
}
