package com.jalrodex.moku.Utils;

import com.blog.www.guideview.GuideBuilder;

/**
 * Last step of its chain: closing it stores guide_first_create under WIKI_GUIDE, so the guide is not shown again.
 */
class TeamPromoGuideListener implements GuideBuilder.OnVisibilityChangedListener {
    final GuideViewHelper helper;

    TeamPromoGuideListener(GuideViewHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss() {
        SharedPrefsUtils.putBoolean(helper.hostActivity, "WIKI_GUIDE", "guide_first_create", true);
    }

    @Override
    public void onShown() {
    }
}
