package com.jalrodex.moku.Utils;

import com.blog.www.guideview.GuideBuilder;

/**
 * Last step of its chain: closing it stores wiki_item_detail under WIKI_GUIDE, so the guide is not shown again.
 */
class CommentJumpGuideListener implements GuideBuilder.OnVisibilityChangedListener {
    final GuideViewHelper helper;

    CommentJumpGuideListener(GuideViewHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss() {
        SharedPrefsUtils.putBoolean(helper.hostActivity, "WIKI_GUIDE", "wiki_item_detail", true);
    }

    @Override
    public void onShown() {
    }
}
