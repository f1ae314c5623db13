/*
 * A third debounced listener of the same shape, which sends accepted clicks on its bound view to
 * MembershipBenefitsFragment.onClick along with that View.
 */
package com.jalrodex.moku.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MembershipBenefitsThirdClickListener extends DebouncingOnClickListener {
    final MembershipBenefitsFragment_ViewBinding binding;
    final MembershipBenefitsFragment fragment;

    MembershipBenefitsThirdClickListener(MembershipBenefitsFragment_ViewBinding binding, MembershipBenefitsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
