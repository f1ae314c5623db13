/*
 * Hands a click to CommunityFragmet.onViewClicked; the debouncing base class from ButterKnife
 * ignores clicks arriving before the previous one has been released.
 */
package com.jalrodex.moku.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommunityShareClickListener extends DebouncingOnClickListener {
  final CommunityFragmet_ViewBinding viewBinding;

  final CommunityFragmet target;

  CommunityShareClickListener(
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
