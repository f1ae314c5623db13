/*
 * Forwards clicks on views bound for CloudFragment to its onViewClicked. ButterKnife's
 * DebouncingOnClickListener first filters out rapid repeat clicks. The binding reference is kept
 * beside the fragment.
 */
package com.jalrodex.moku.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloudBindingClickListener extends DebouncingOnClickListener {
    final CloudFragment_ViewBinding binding;
    final CloudFragment fragment;

    CloudBindingClickListener(CloudFragment_ViewBinding binding, CloudFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
