/*
 * Debounced click handler that the view binding attaches to the fans view; each click it accepts
 * goes to the popup's onViewClicked.
 */
package com.jalrodex.moku.view.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FansClickListener extends DebouncingOnClickListener {

  final ForumPopupWindow_ViewBinding binding; //binding

  final ForumPopupWindow window; //target

  FansClickListener(ForumPopupWindow_ViewBinding binding,
      ForumPopupWindow target) {
    super();
    this.binding=binding;
    this.window=target;
  }

  /**
   * Runs only for clicks that the debouncing base class lets through.
   */
  @Override
  public void doClick(View p0) {
    window.onViewClicked(p0);
  }
}
