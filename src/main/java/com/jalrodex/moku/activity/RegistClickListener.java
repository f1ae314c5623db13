/*
 * Wraps click handling for the registration screen in Butter Knife's DebouncingOnClickListener,
 * which drops clicks that follow one another too quickly.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegistClickListener extends DebouncingOnClickListener {
    final RegistActivity_ViewBinding binding;
    final RegistActivity activity;

    RegistClickListener(RegistActivity_ViewBinding binding, RegistActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // Every non-debounced click goes to the activity's single onClick, which switches on the
        // view.
        activity.onClick(v);
    }
}
