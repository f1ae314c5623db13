package com.jalrodex.moku.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The ButterKnife base class debounces clicks, so a rapid second tap never reaches the fragment.
 */
class PersonalCenterPostClickListener extends DebouncingOnClickListener {
    final PersonalCenterFragement_ViewBinding binding;
    final PersonalCenterFragement fragment;
    PersonalCenterPostClickListener(PersonalCenterFragement_ViewBinding binding, PersonalCenterFragement fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
    @Override
    public void doClick(View view) {
        // The clicked view is passed on so the fragment can branch on its id.
        fragment.onViewClicked(view);
    }
}
