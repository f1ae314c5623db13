/*
 * Debounced click handler that passes each accepted click to PayActivity.onClick, where the view
 * id decides the action.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayClickListener extends DebouncingOnClickListener {
  final PayActivity_ViewBinding binding;

  final PayActivity activity;

  PayClickListener(PayActivity_ViewBinding binding, PayActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
