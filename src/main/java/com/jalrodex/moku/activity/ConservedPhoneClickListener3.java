/*
 * Debounced click handler made by the ConservedPhoneActivity view binding. A click that survives
 * DebouncingOnClickListener's filter for quick repeats is passed unchanged, with its view, to the
 * activity's onClick.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConservedPhoneClickListener3 extends DebouncingOnClickListener {
    final ConservedPhoneActivity_ViewBinding binding;
    final ConservedPhoneActivity activity;

    ConservedPhoneClickListener3(ConservedPhoneActivity_ViewBinding binding, ConservedPhoneActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
