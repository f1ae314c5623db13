/*
 * Debounced click listener for the forum manager screen. DebouncingOnClickListener drops clicks
 * that follow one another too quickly, and each accepted click is passed to the activity's
 * onViewClicked with the clicked view.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForumManagerClickListener extends DebouncingOnClickListener {
    final ForumManagerActivity_ViewBinding binding;

    final ForumManagerActivity activity;

    ForumManagerClickListener(ForumManagerActivity_ViewBinding binding, ForumManagerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
