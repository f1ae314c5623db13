package com.jalrodex.moku.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommunityTabClickListener extends DebouncingOnClickListener {
  final CommunityFragmet_ViewBinding binding;

  final CommunityFragmet fragment;

  CommunityTabClickListener(CommunityFragmet_ViewBinding binding,
      CommunityFragmet fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
