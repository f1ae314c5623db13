/*
 * Butter Knife click listener that forwards each click to CommunityDetailActivity.onViewClicked.
 * DebouncingOnClickListener suppresses rapid repeat clicks, so quick double taps reach the
 * activity once.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommunityDetailClickListener extends DebouncingOnClickListener {
    final CommunityDetailActivity_ViewBinding binding;
    final CommunityDetailActivity activity;

    CommunityDetailClickListener(CommunityDetailActivity_ViewBinding binding, CommunityDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
