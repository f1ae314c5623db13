/*
 * Routes click events from the phone-number change screen's view binding to that activity's
 * onClick, inheriting ButterKnife's debouncing so rapid repeat taps are dropped.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClickDelegateListener extends DebouncingOnClickListener {
    final ChangePhoneNumeberActivity_ViewBinding binding;
    final ChangePhoneNumeberActivity activity;

    ClickDelegateListener(ChangePhoneNumeberActivity_ViewBinding changePhoneNumeberActivity_viewBinding, ChangePhoneNumeberActivity changePhoneNumeberActivity) {
        binding = changePhoneNumeberActivity_viewBinding;
        activity = changePhoneNumeberActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
