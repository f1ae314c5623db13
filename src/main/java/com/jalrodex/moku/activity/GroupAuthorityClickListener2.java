/*
 * Debounced Butter Knife click listener that passes the clicked view to
 * GroupAuthorityActivity.onViewClicked. That method switches on the view, so a single handler
 * serves several bound views.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupAuthorityClickListener2 extends DebouncingOnClickListener {
    final GroupAuthorityActivity_ViewBinding binding;
    final GroupAuthorityActivity activity;

    GroupAuthorityClickListener2(GroupAuthorityActivity_ViewBinding binding, GroupAuthorityActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
