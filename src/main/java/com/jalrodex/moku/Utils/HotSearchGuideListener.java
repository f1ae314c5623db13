package com.jalrodex.moku.Utils;

import com.blog.www.guideview.GuideBuilder;

/**
 * Last step of its chain: closing it stores guide_search under WIKI_GUIDE, so the guide is not shown again.
 */
class HotSearchGuideListener implements GuideBuilder.OnVisibilityChangedListener {
    final GuideViewHelper helper;

    HotSearchGuideListener(GuideViewHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss() {
        SharedPrefsUtils.putBoolean(helper.hostActivity, "WIKI_GUIDE", "guide_search", true);
    }

    @Override
    public void onShown() {
    }
}
