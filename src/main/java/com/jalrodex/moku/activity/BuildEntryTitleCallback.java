/*
 * Appends the header's current title name to the entry activity's fallbackTitles whenever the
 * header's text listener fires; each repeated call adds another entry.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.view.HeaderView;

class BuildEntryTitleCallback implements HeaderView.TextListener {
    final BuildEntryActivity activity;
    final HeaderView headerView;

    BuildEntryTitleCallback(BuildEntryActivity buildEntryActivity, HeaderView view) {
        this.activity = buildEntryActivity;
        this.headerView = view;
    }

    @Override
    public void onClick() {
        this.activity.fallbackTitles.add(this.headerView.getTitleName());
    }
}
