/*
 * Passes debounced clicks from TeamBaikeActivity's bound views to its onClick along with the
 * tapped view, and ignores repeats until the main thread runs again.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TeamBaikeBindingClickListener extends DebouncingOnClickListener {
  final TeamBaikeActivity_ViewBinding binding;
  final TeamBaikeActivity activity;

  TeamBaikeBindingClickListener(TeamBaikeActivity_ViewBinding binding, TeamBaikeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
