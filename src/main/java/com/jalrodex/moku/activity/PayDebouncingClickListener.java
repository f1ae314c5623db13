/*
 * Debounced click listener built with the pay screen's view binding. Each click that the
 * debouncing base lets through reaches the activity's onClick with the clicked view.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayDebouncingClickListener extends DebouncingOnClickListener {
    final PayActivity_ViewBinding binding;
    final PayActivity activity;
    PayDebouncingClickListener(PayActivity_ViewBinding binding, PayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
