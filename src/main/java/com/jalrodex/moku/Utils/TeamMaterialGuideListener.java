package com.jalrodex.moku.Utils;

import com.blog.www.guideview.GuideBuilder;

/**
 * Closing this guide starts the team-push guide, the next step of the chain.
 */
class TeamMaterialGuideListener implements GuideBuilder.OnVisibilityChangedListener {
    final GuideViewHelper helper;

    TeamMaterialGuideListener(GuideViewHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss() {
        helper.showTeamPushToggleGuide();
    }

    @Override
    public void onShown() {
    }
}
