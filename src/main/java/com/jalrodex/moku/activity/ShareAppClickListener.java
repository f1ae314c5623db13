/*
 * Debounced click listener made with the share-app screen's binding. Each click passed through by
 * the base class calls the activity's onViewClicked, which takes no view argument.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareAppClickListener extends DebouncingOnClickListener {
    final ShareAppActivity_ViewBinding binding;
    final ShareAppActivity activity;

    ShareAppClickListener(ShareAppActivity_ViewBinding binding, ShareAppActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
