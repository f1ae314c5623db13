/*
 * Runnable that scrolls EditTemplateActivity's scrollView down to its end when run.
 */
package com.jalrodex.moku.activity;

import android.view.View;

/**
 滚动到底部
 */
class ScrollToBottomTask implements Runnable{
  final EditTemplateActivity activity;
  ScrollToBottomTask(EditTemplateActivity activity){
  this.activity = activity;
  }
  @Override
  public void run() {
    this.activity.scrollView.fullScroll(View.FOCUS_DOWN);
  }
}
