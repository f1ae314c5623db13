package com.jalrodex.moku.Utils;

import com.blog.www.guideview.GuideBuilder;

/**
 * Closing this guide starts the team-promotion guide, the next step of the chain.
 */
class CompanyBrandGuideListener implements GuideBuilder.OnVisibilityChangedListener {
    final GuideViewHelper helper;

    CompanyBrandGuideListener(GuideViewHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss() {
        helper.showTeamPromoCreateGuide();
    }

    @Override
    public void onShown() {
    }
}
