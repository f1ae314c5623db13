package com.jalrodex.moku.Utils;

import com.blog.www.guideview.GuideBuilder;

/**
 * Closing this guide starts the category-list guide, the next step of the chain.
 */
class SearchBrandGuideListener implements GuideBuilder.OnVisibilityChangedListener {
    final GuideViewHelper helper;

    SearchBrandGuideListener(GuideViewHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss() {
        helper.showCategoryListGuide();
    }

    @Override
    public void onShown() {
    }
}
