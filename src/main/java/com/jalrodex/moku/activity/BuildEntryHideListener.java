/*
 * Hides the given CenterView by setting it to GONE when its hide callback fires, so the view also
 * stops taking layout space.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.view.CenterView;

class BuildEntryHideListener implements CenterView.HideListener {
    final BuildEntryActivity activity;
    final CenterView view;

    BuildEntryHideListener(BuildEntryActivity activity, CenterView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onHide() {
        view.setVisibility(View.GONE);
    }
}
