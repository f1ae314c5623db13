/*
 * Butter Knife click binding for the web view screen. DebouncingOnClickListener drops taps that
 * come too soon after another one, and each accepted tap calls the activity's onClick.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HCWebViewBindingClickListener extends DebouncingOnClickListener {
    final HCWebViewActivity activity;
    final HCWebViewActivity_ViewBinding binding;

    HCWebViewBindingClickListener(HCWebViewActivity_ViewBinding viewBinding, HCWebViewActivity webViewActivity) {
        this.binding = viewBinding;
        this.activity = webViewActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick();
    }
}
