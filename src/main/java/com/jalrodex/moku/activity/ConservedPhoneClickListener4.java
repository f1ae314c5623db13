/*
 * Debounced click handler made by the ConservedPhoneActivity view binding. It relays every click
 * that gets past DebouncingOnClickListener's filter for rapid repeats to the activity's onClick,
 * passing the clicked view.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConservedPhoneClickListener4 extends DebouncingOnClickListener {
    final ConservedPhoneActivity_ViewBinding binding;
    final ConservedPhoneActivity activity;

    ConservedPhoneClickListener4(ConservedPhoneActivity_ViewBinding binding, ConservedPhoneActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
