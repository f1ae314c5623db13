/*
 * Debounced click handler for the title bar's right text; it calls the view's onClickTextRight,
 * which reaches the title listener when one is set.
 */
package com.jalrodex.moku.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopTitleTextRightClickListener extends DebouncingOnClickListener {
  final TopTitleView_ViewBinding binding;

  final TopTitleView view;

  TopTitleTextRightClickListener(TopTitleView_ViewBinding binding, TopTitleView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.onClickTextRight();
  }
}
