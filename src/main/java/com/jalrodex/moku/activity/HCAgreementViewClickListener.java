/*
 * Debounced click handler made by the HCAgreementActivity view binding. Clicks that pass
 * DebouncingOnClickListener's filter for rapid repeats are forwarded with their view to the
 * activity's onViewClicked.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HCAgreementViewClickListener extends DebouncingOnClickListener {
    final HCAgreementActivity_ViewBinding binding;
    final HCAgreementActivity activity;

    HCAgreementViewClickListener(HCAgreementActivity_ViewBinding binding, HCAgreementActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
