package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click to onViewClicked. ButterKnife's debouncing base class filters rapid repeat
 * clicks.
 */
class PostTopSettingDebouncingClickListener2 extends DebouncingOnClickListener {
    final PostTopSettingActivity_ViewBinding binding;
    final  PostTopSettingActivity activity;

    PostTopSettingDebouncingClickListener2(PostTopSettingActivity_ViewBinding binding, PostTopSettingActivity activity){
    this.binding=binding;

        this.activity=activity;
    }


    @Override
    public void doClick(View p0) {
       activity.onViewClicked(p0);
    }
}
