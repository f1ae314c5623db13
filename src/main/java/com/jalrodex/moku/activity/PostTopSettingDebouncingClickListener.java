package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click to onViewClicked. The ButterKnife debouncing base class drops rapid repeat
 * clicks first.
 */
class PostTopSettingDebouncingClickListener extends DebouncingOnClickListener {
    final PostTopSettingActivity_ViewBinding binding;
    final  PostTopSettingActivity activity;

    PostTopSettingDebouncingClickListener(PostTopSettingActivity_ViewBinding binding, PostTopSettingActivity activity){
    this.binding=binding;

        this.activity=activity;
    }


    @Override
    public void doClick(View p0) {
       activity.onViewClicked(p0);
    }
}
