/*
 * Relays debounced clicks from a bound view on the TBK web view screen to the activity's
 * no-argument onClick.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TBKWebViewClickListener extends DebouncingOnClickListener {
  final TBKWebViewActivity_ViewBinding binding;
  final TBKWebViewActivity activity;

  TBKWebViewClickListener(TBKWebViewActivity_ViewBinding binding, TBKWebViewActivity activity) {
    this.binding = binding;
      this.activity = activity;
  }

  @Override
  public void doClick(View view) {
      // The view is not passed on, because the activity's onClick takes no arguments.
      activity.onClick();
  }
}
