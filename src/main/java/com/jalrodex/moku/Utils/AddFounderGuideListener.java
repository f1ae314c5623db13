package com.jalrodex.moku.Utils;

import com.blog.www.guideview.GuideBuilder;
import com.jalrodex.moku.guide.GuideTask;

/**
 * Closing this guide starts the founder-introduction guide, handing it the step that follows.
 */
class AddFounderGuideListener implements GuideBuilder.OnVisibilityChangedListener {
    final GuideViewHelper helper;
    final GuideTask nextTask;

    AddFounderGuideListener(GuideViewHelper helper, GuideTask nextTask) {
        this.helper = helper;
        this.nextTask = nextTask;
    }

    @Override
    public void onDismiss() {
        helper.showCreatorIntroGuide(nextTask);
    }

    @Override
    public void onShown() {
    }
}
