/*
 * When the header's introduce listener fires, the header's current introduce text is appended to
 * the brand activity's headerIntroduces list.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.view.HeaderView;

class BuildBrandIntroduceCallback implements HeaderView.IntroduceListener {
    final BuildBrandActivity activity;
    final HeaderView headerView;

    BuildBrandIntroduceCallback(BuildBrandActivity buildBrandActivity, HeaderView headerView) {
        this.activity = buildBrandActivity;
        this.headerView = headerView;
    }

    @Override
    public void onClick() {
        // add appends, so every call adds another entry, even repeated calls for the same header.
        this.activity.headerIntroduces.add(this.headerView.getIntroduce());
    }
}
