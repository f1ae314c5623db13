/*
 * Same forwarding as the binding click listener. A debounced click on a CloudFragment view is
 * passed unchanged, with its View, to the fragment's onViewClicked.
 */
package com.jalrodex.moku.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloudClickListener extends DebouncingOnClickListener {
    final CloudFragment_ViewBinding binding;
    final CloudFragment fragment;

    CloudClickListener(CloudFragment_ViewBinding binding, CloudFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
