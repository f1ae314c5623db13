package com.jalrodex.moku.Utils;

import com.blog.www.guideview.GuideBuilder;

/**
 * Closing this guide starts the member-wiki guide, the next step of the chain.
 */
class SearchTeamMemberGuideListener implements GuideBuilder.OnVisibilityChangedListener {
    final GuideViewHelper helper;

    SearchTeamMemberGuideListener(GuideViewHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss() {
        helper.showTeamMemberBaikeGuide();
    }

    @Override
    public void onShown() {
    }
}
