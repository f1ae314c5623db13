/*
 * Forwards a click on a bound personal center view to the fragment's onViewClicked;
 * DebouncingOnClickListener ignores clicks that arrive before the previous one has been
 * dispatched.
 */
package com.jalrodex.moku.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalCenterClickListener extends DebouncingOnClickListener {
    final PersonalCenterFragement_ViewBinding binding;
    final PersonalCenterFragement fragment;

    PersonalCenterClickListener(PersonalCenterFragement_ViewBinding binding, PersonalCenterFragement fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
