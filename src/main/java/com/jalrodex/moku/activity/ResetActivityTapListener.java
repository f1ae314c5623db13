/*
 * Hands a debounced click on a view bound by ResetActivity_ViewBinding to ResetActivity.onClick,
 * the same target as the other reset listeners, with the view passed through unchanged.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetActivityTapListener extends DebouncingOnClickListener {
    final ResetActivity_ViewBinding binding;
    final ResetActivity resetActivity;

    ResetActivityTapListener(ResetActivity_ViewBinding resetActivity_ViewBinding, ResetActivity resetActivity) {
        this.binding = resetActivity_ViewBinding;
        this.resetActivity = resetActivity;
    }

    @Override
    public void doClick(View v) {
        this.resetActivity.onClick(v);
    }
}
