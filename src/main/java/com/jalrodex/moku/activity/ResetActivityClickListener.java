/*
 * Forwards clicks on the reset screen's bound views to the activity's onClick, through
 * ButterKnife's debouncing listener, which drops rapid repeat clicks.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 按钮事件
 */

class ResetActivityClickListener extends DebouncingOnClickListener {
    final ResetActivity_ViewBinding binding;
    final ResetActivity activity;

    ResetActivityClickListener(ResetActivity_ViewBinding binding, ResetActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
