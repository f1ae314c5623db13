package com.jalrodex.moku.Utils;

import com.blog.www.guideview.GuideBuilder;

/**
 * Closing this guide starts the brand-search guide, the next step of the chain.
 */
class ManageCenterGuideListener implements GuideBuilder.OnVisibilityChangedListener {
    final GuideViewHelper helper;

    ManageCenterGuideListener(GuideViewHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss() {
        helper.showSearchBrandGuide();
    }

    @Override
    public void onShown() {
    }
}
