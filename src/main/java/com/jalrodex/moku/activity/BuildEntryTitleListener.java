/*
 * When the CenterView fires its title callback, appends its getTitleName() value to the activity's
 * headerUrls. Each call adds one entry, with no deduplication.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.view.CenterView;

class BuildEntryTitleListener implements CenterView.TitleListener {
    final BuildEntryActivity activity;
    final CenterView view;

    BuildEntryTitleListener(BuildEntryActivity activity, CenterView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onTitle() {
        activity.headerUrls.add(view.getTitleName());
    }
}
