/*
 * Debounced click handler made by the ConservedPhoneActivity view binding. Each click that passes
 * DebouncingOnClickListener's filter for rapid repeats is forwarded unchanged to the activity's
 * onClick, which receives the clicked view.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConservedPhoneClickListener1 extends DebouncingOnClickListener {
    final ConservedPhoneActivity_ViewBinding binding;
    final ConservedPhoneActivity activity;

    ConservedPhoneClickListener1(ConservedPhoneActivity_ViewBinding binding, ConservedPhoneActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
