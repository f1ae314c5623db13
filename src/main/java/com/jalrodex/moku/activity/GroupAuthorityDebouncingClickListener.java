/*
 * Butter Knife debouncing listener for GroupAuthorityActivity that passes the clicked view to
 * onViewClicked, which handles the click; it also holds the binding that created it.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupAuthorityDebouncingClickListener extends DebouncingOnClickListener {
    final GroupAuthorityActivity_ViewBinding binding;
    final  GroupAuthorityActivity activity;

    GroupAuthorityDebouncingClickListener(GroupAuthorityActivity_ViewBinding binding, GroupAuthorityActivity activity){
    this.binding=binding;

        this.activity=activity;
    }


    @Override
    public void doClick(View p0) {
       activity.onViewClicked(p0);
    }
}
