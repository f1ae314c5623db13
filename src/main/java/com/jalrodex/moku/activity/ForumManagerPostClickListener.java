/*
 * Sends each debounced click on the forum manager buttons to the activity's single onViewClicked
 * handler, which receives the clicked view.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 社区管理按钮事件
 */

class ForumManagerPostClickListener extends DebouncingOnClickListener {
    final ForumManagerActivity_ViewBinding binding;
    final ForumManagerActivity activity;

    ForumManagerPostClickListener(ForumManagerActivity_ViewBinding binding, ForumManagerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Butter Knife's debouncing base calls this only for the first of clicks arriving
        // together, so double taps do not act twice.
        activity.onViewClicked(view);
    }
}
