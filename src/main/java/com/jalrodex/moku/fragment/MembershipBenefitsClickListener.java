package com.jalrodex.moku.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MembershipBenefitsClickListener extends DebouncingOnClickListener {
  final MembershipBenefitsFragment_ViewBinding binding;

  final MembershipBenefitsFragment fragment;

  MembershipBenefitsClickListener(MembershipBenefitsFragment_ViewBinding binding,
      MembershipBenefitsFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
