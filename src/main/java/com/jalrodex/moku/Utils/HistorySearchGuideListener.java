package com.jalrodex.moku.Utils;

import com.blog.www.guideview.GuideBuilder;

/**
 * Closing this guide starts the hot-search guide, the next step of the chain.
 */
class HistorySearchGuideListener implements GuideBuilder.OnVisibilityChangedListener {
    final GuideViewHelper helper;

    HistorySearchGuideListener(GuideViewHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss() {
        helper.showHotSearchGuide();
    }

    @Override
    public void onShown() {
    }
}
