/*
 * Binds clicks for GroupAuthorityActivity through Butter Knife. The DebouncingOnClickListener base
 * drops clicks that come too close together and passes the rest through doClick to the activity's
 * onViewClicked with the clicked view. The binding field is only stored.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupAuthorityClickListener extends DebouncingOnClickListener {
    final GroupAuthorityActivity_ViewBinding binding;
    final GroupAuthorityActivity groupAuthorityActivity;

    GroupAuthorityClickListener(GroupAuthorityActivity_ViewBinding groupAuthorityActivity_ViewBinding, GroupAuthorityActivity groupAuthorityActivity) {
        this.binding = groupAuthorityActivity_ViewBinding;
        this.groupAuthorityActivity = groupAuthorityActivity;
    }

    @Override
    public void doClick(View view) {
        this.groupAuthorityActivity.onViewClicked(view);
    }
}
