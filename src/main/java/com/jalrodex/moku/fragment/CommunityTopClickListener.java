/*
 * Sends a click on to CommunityFragmet.onViewClicked, while ButterKnife's debouncing base class
 * discards clicks that come before the previous one is released.
 */
package com.jalrodex.moku.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommunityTopClickListener extends DebouncingOnClickListener {
  final CommunityFragmet_ViewBinding viewBinding;

  final CommunityFragmet target;

  CommunityTopClickListener(
      CommunityFragmet_ViewBinding viewBinding,
      CommunityFragmet target) {
    this.viewBinding = viewBinding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
