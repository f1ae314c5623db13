/*
 * Delete action for a section of a loaded brand entry. The section is hidden rather than removed,
 * and checks that look only at visible sections skip it.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.view.HeaderView;

class BuildBrandLoadedHeaderHideListener implements HeaderView.DeleteListener {
    final BuildBrandActivity activity;
    final HeaderView view;

    BuildBrandLoadedHeaderHideListener(BuildBrandActivity activity, HeaderView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick() {
        view.setVisibility(View.GONE);
    }
}
