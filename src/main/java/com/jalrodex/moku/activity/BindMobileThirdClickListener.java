/*
 * Relays a third bound view's clicks to BindMobileActivity, with rapid repeat taps filtered by the
 * debouncing base class.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindMobileThirdClickListener extends DebouncingOnClickListener {
  final BindMobileActivity_ViewBinding binding;
  final BindMobileActivity activity;

  BindMobileThirdClickListener(BindMobileActivity_ViewBinding binding, BindMobileActivity activity) {
    this.binding = binding;
      this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Forwards the view so the activity's onClick can branch on it.
    activity.onClick(view);
  }
}
