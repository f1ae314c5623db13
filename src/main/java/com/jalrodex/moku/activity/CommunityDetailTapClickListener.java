/*
 * A second debounced Butter Knife listener for the same screen. Clicks go to the shared
 * onViewClicked handler, which tells views apart by the View argument.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommunityDetailTapClickListener extends DebouncingOnClickListener {
    final CommunityDetailActivity_ViewBinding binding;
    final CommunityDetailActivity activity;

    CommunityDetailTapClickListener(CommunityDetailActivity_ViewBinding binding, CommunityDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
