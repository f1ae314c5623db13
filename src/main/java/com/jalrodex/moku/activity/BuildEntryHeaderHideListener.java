/*
 * Hides a header view when its delete action fires. It sets the view to GONE, so the header is
 * taken out of the layout and not just made invisible.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.view.HeaderView;

class BuildEntryHeaderHideListener implements HeaderView.DeleteListener {
    final BuildEntryActivity activity;

    final HeaderView headerView;


    BuildEntryHeaderHideListener(BuildEntryActivity buildEntryActivity, HeaderView headerView) {
        this.activity = buildEntryActivity;
        this.headerView = headerView;
    }

    @Override
    public void onClick() {
        this.headerView.setVisibility(View.GONE);
    }
}
