/*
 * Click handler created with the member search result screen's view binding. It forwards each
 * click it accepts to the activity's onViewClicked.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's debouncing base class calls doClick in place of onClick and filters out rapid
 * repeat clicks.
 */
class MemberSearchClickListener extends DebouncingOnClickListener {
    final MemberSearchResultActivity_ViewBinding binding;
    final  MemberSearchResultActivity activity;



    MemberSearchClickListener( MemberSearchResultActivity_ViewBinding memberSearchResultActivity_ViewBinding,  MemberSearchResultActivity memberSearchResultActivity) {
        this.binding = memberSearchResultActivity_ViewBinding;
        this.activity = memberSearchResultActivity;
    }
    @Override
    public void doClick(View view) {
        this.activity.onViewClicked();
    }
}
