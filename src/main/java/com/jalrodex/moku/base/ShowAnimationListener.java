package com.jalrodex.moku.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Lets the popup's content take touches again once its entry animation has finished.
 */
class ShowAnimationListener extends AnimatorListenerAdapter {
  final AnimatedPopupWindow popup;

  ShowAnimationListener(AnimatedPopupWindow popup) {
    this.popup = popup;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    popup.getContentView().setEnabled(true);
  }
}
