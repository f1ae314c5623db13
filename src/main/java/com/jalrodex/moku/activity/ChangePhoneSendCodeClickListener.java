/*
 * Forwards a click on the send-code button, which the view binding wires to this listener, to the
 * activity's onClick.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so quick repeated taps reach activity.onClick only once.
 */
class ChangePhoneSendCodeClickListener extends DebouncingOnClickListener {
    final ChangePhoneNumeberActivity_ViewBinding binding;
    final ChangePhoneNumeberActivity activity;

    ChangePhoneSendCodeClickListener(ChangePhoneNumeberActivity_ViewBinding binding, ChangePhoneNumeberActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener calls doClick from its own onClick once the debounce lets the tap
     * through.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
