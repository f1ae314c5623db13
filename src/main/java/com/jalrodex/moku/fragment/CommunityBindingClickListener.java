/*
 * Debounced click forwarder for CommunityFragmet's bound views. After ButterKnife filters rapid
 * repeat clicks, doClick passes the clicked View to the fragment's onViewClicked.
 */
package com.jalrodex.moku.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommunityBindingClickListener extends DebouncingOnClickListener {
    final CommunityFragmet_ViewBinding binding;
    final CommunityFragmet fragment;

    CommunityBindingClickListener(CommunityFragmet_ViewBinding binding, CommunityFragmet fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
