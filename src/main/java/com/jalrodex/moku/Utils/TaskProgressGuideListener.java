package com.jalrodex.moku.Utils;

import com.blog.www.guideview.GuideBuilder;

/**
 * Closing this guide starts the task-claim guide, the next step of the chain.
 */
class TaskProgressGuideListener implements GuideBuilder.OnVisibilityChangedListener {
    final GuideViewHelper helper;

    TaskProgressGuideListener(GuideViewHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss() {
        helper.showTaskClaimGuide();
    }

    @Override
    public void onShown() {
    }
}
