/*
 * Delete action for a section of a loaded entry. The section is hidden rather than removed, so
 * checks over visible sections skip it.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.view.HeaderView;

class BuildEntryLoadedHeaderHideListener implements HeaderView.DeleteListener {
    final BuildEntryActivity activity;
    final HeaderView view;

    BuildEntryLoadedHeaderHideListener(BuildEntryActivity buildEntryActivity, HeaderView view) {
        activity = buildEntryActivity;
        this.view = view;
    }

    @Override
    public void onClick() {
        view.setVisibility(View.GONE);
    }
}
