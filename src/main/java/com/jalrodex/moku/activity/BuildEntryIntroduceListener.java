/*
 * When the CenterView fires its introduce callback, appends that view's getIntroduce() value to
 * the activity's productUrls. Repeated calls add duplicates.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.view.CenterView;

class BuildEntryIntroduceListener implements CenterView.IntroduceListener {
    final BuildEntryActivity activity;
    final CenterView view;

    BuildEntryIntroduceListener(BuildEntryActivity activity, CenterView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onIntroduce() {
        activity.productUrls.add(view.getIntroduce());
    }
}
