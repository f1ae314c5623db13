/*
 * Debounced click handler that calls RegistSuccessActivity.onViewClicked for each accepted click.
 * The clicked view is not passed on, so that method cannot tell which view was tapped.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegistSuccessClickListener extends DebouncingOnClickListener {
  final RegistSuccessActivity_ViewBinding binding;

  final RegistSuccessActivity activity;

  RegistSuccessClickListener(RegistSuccessActivity_ViewBinding binding,
      RegistSuccessActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
