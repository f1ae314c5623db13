package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so quick repeated taps reach activity.onClick only once.
 */
class ChangePhoneClickListener2 extends DebouncingOnClickListener {
    final ChangePhoneNumeberActivity_ViewBinding binding;
    final ChangePhoneNumeberActivity activity;

    ChangePhoneClickListener2(ChangePhoneNumeberActivity_ViewBinding binding, ChangePhoneNumeberActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
