package com.jalrodex.moku.Utils;

import com.blog.www.guideview.GuideBuilder;

/**
 * Closing this guide starts the comment guide for the same item, the next step of the chain.
 */
class ShareFriendGuideListener implements GuideBuilder.OnVisibilityChangedListener {
    final GuideViewHelper helper;
    final int localStep;

    ShareFriendGuideListener(GuideViewHelper helper, int localStep) {
        this.helper = helper;
        this.localStep = localStep;
    }

    @Override
    public void onDismiss() {
        helper.showCommentJumpGuide(localStep);
    }

    @Override
    public void onShown() {
    }
}
