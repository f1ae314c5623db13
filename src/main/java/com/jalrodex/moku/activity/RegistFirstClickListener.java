/*
 * Forwards a debounced click to RegistActivity.onClick. ButterKnife's base class drops repeat
 * clicks until the main thread has run again.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegistFirstClickListener extends DebouncingOnClickListener {
  final RegistActivity_ViewBinding binding;
  final RegistActivity activity;

  RegistFirstClickListener(RegistActivity_ViewBinding binding, RegistActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
