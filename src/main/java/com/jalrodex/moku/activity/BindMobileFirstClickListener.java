/*
 * Relays debounced clicks from a view bound on the mobile-binding screen to BindMobileActivity.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindMobileFirstClickListener extends DebouncingOnClickListener {
  final BindMobileActivity_ViewBinding binding;
  final BindMobileActivity activity;

  BindMobileFirstClickListener(BindMobileActivity_ViewBinding binding, BindMobileActivity activity) {
    this.binding = binding;
      this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Passes the clicked view through, so the activity's shared onClick can tell which control
    // fired.
    activity.onClick(view);
  }
}
