package com.jalrodex.moku.Utils;

import com.blog.www.guideview.GuideBuilder;

/**
 * Last step of its chain: closing it stores member_ship under WIKI_GUIDE, so the guide is not shown again.
 */
class MoreWatermarksGuideListener implements GuideBuilder.OnVisibilityChangedListener {
    final GuideViewHelper helper;

    MoreWatermarksGuideListener(GuideViewHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss() {
        SharedPrefsUtils.putBoolean(helper.hostActivity, "WIKI_GUIDE", "member_ship", true);
    }

    @Override
    public void onShown() {
    }
}
