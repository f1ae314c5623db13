package com.jalrodex.moku.Utils;

import com.blog.www.guideview.GuideBuilder;

/**
 * Closing this guide starts the search-history guide, the next step of the chain.
 */
class SearchTeamOrBrandGuideListener implements GuideBuilder.OnVisibilityChangedListener {
    final GuideViewHelper helper;

    SearchTeamOrBrandGuideListener(GuideViewHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss() {
        helper.showHistorySearchGuide();
    }

    @Override
    public void onShown() {
    }
}
