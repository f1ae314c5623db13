/*
 * Debounced click listener that passes each click, with the clicked view, on to
 * LoginActivity.onClick. Repeated clicks are filtered by the DebouncingOnClickListener base class.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginBindingClickListener2 extends DebouncingOnClickListener{
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    LoginBindingClickListener2(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
