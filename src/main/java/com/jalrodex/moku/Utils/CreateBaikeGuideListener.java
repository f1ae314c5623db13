package com.jalrodex.moku.Utils;

import com.blog.www.guideview.GuideBuilder;

/**
 * Closing this guide starts the manage-centre guide, the next step of the chain.
 */
class CreateBaikeGuideListener implements GuideBuilder.OnVisibilityChangedListener {
    final GuideViewHelper helper;

    CreateBaikeGuideListener(GuideViewHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss() {
        helper.showManageCenterGuide();
    }

    @Override
    public void onShown() {
    }
}
