/*
 * Appends the linked header's current introduce text to the entry activity's fallbackIntroduces
 * whenever the header's introduce listener fires; every call adds a new entry, duplicates
 * included.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.view.HeaderView;

class BuildEntryIntroduceCallback implements HeaderView.IntroduceListener {
    final BuildEntryActivity activity;
    final HeaderView headerView;

    BuildEntryIntroduceCallback(BuildEntryActivity buildEntryActivity, HeaderView view) {
        this.activity = buildEntryActivity;
        this.headerView = view;
    }

    @Override
    public void onClick() {
        this.activity.fallbackIntroduces.add(this.headerView.getIntroduce());
    }
}
