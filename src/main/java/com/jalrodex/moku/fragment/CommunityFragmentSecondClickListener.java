/*
 * Works the same as CommunityFragmentFirstClickListener: a debounced click on another bound view
 * goes to CommunityFragmet.onViewClicked, which receives the clicked View.
 */
package com.jalrodex.moku.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommunityFragmentSecondClickListener extends DebouncingOnClickListener {
    final CommunityFragmet_ViewBinding binding;
    final CommunityFragmet fragment;

    CommunityFragmentSecondClickListener(CommunityFragmet_ViewBinding binding, CommunityFragmet fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
