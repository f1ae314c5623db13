/*
 * A second debouncing listener for GroupAuthorityActivity, identical to the first, which routes
 * its click to onViewClicked with the view so the activity can tell the sources apart.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupAuthorityDebouncingClickListener2 extends DebouncingOnClickListener {
    final GroupAuthorityActivity_ViewBinding binding;
    final  GroupAuthorityActivity activity;

    GroupAuthorityDebouncingClickListener2(GroupAuthorityActivity_ViewBinding binding, GroupAuthorityActivity activity){
    this.binding=binding;

        this.activity=activity;
    }


    @Override
    public void doClick(View p0) {
       activity.onViewClicked(p0);
    }
}
