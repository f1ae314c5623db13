/*
 * Is another debounced Butter Knife click binding for ResetPasswordActivity. Clicks that pass the
 * debounce reach the activity's shared onClick, which receives the clicked view to tell the
 * controls apart.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPasswordDebounceClickListenerTwo extends DebouncingOnClickListener {
    final ResetPasswordActivity_ViewBinding binding;
    final ResetPasswordActivity resetPasswordActivity;

    ResetPasswordDebounceClickListenerTwo(ResetPasswordActivity_ViewBinding resetPasswordActivity_ViewBinding, ResetPasswordActivity resetPasswordActivity) {
        this.binding = resetPasswordActivity_ViewBinding;
        this.resetPasswordActivity = resetPasswordActivity;
    }

    @Override
    public void doClick(View view) {
        this.resetPasswordActivity.onClick(view);
    }
}
