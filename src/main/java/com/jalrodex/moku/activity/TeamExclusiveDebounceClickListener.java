/*
 * Second ButterKnife debouncing handler for the same team-exclusive binding; the superclass
 * filters quick repeat taps and each accepted click is handed unchanged to the activity's
 * onViewClicked(View).
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TeamExclusiveDebounceClickListener extends DebouncingOnClickListener {
  final TeamExclusiveActivity_ViewBinding binding;

  final TeamExclusiveActivity target;

  TeamExclusiveDebounceClickListener(TeamExclusiveActivity_ViewBinding binding, TeamExclusiveActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onViewClicked(view);
  }
}
