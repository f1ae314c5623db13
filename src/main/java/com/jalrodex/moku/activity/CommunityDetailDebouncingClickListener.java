/*
 * Butter Knife debouncing click listener that forwards each accepted click, with its view, to
 * CommunityDetailActivity.onViewClicked, and keeps the view binding it was created from.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommunityDetailDebouncingClickListener extends DebouncingOnClickListener {
    final CommunityDetailActivity_ViewBinding binding;
    final  CommunityDetailActivity activity;

    CommunityDetailDebouncingClickListener(CommunityDetailActivity_ViewBinding binding, CommunityDetailActivity activity){
    this.binding=binding;

        this.activity=activity;
    }


    @Override
    public void doClick(View p0) {
       activity.onViewClicked(p0);
    }
}
