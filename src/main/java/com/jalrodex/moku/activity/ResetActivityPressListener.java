/*
 * Passes a debounced click from a view bound by ResetActivity_ViewBinding to
 * ResetActivity.onClick, so all click handling lives in that one activity method.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetActivityPressListener extends DebouncingOnClickListener {
    final ResetActivity_ViewBinding binding;
    final ResetActivity resetActivity;

    ResetActivityPressListener(ResetActivity_ViewBinding resetActivity_ViewBinding, ResetActivity resetActivity) {
        this.binding = resetActivity_ViewBinding;
        this.resetActivity = resetActivity;
    }

    @Override
    public void doClick(View v) {
        this.resetActivity.onClick(v);
    }
}
