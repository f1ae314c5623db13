/*
 * Debounced click handler that forwards each accepted click to ChangePhoneNumeberActivity.onClick,
 * which picks the action from the view's id.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePhoneClickListener extends DebouncingOnClickListener {
  final ChangePhoneNumeberActivity_ViewBinding binding;

  final ChangePhoneNumeberActivity activity;

  ChangePhoneClickListener(ChangePhoneNumeberActivity_ViewBinding binding, ChangePhoneNumeberActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * DebouncingOnClickListener calls doClick only for clicks it does not drop as a too-quick
   * repeat.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
