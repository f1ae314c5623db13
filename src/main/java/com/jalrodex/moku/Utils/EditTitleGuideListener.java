package com.jalrodex.moku.Utils;

import com.blog.www.guideview.GuideBuilder;
import com.jalrodex.moku.guide.GuideTask;

/**
 * Closing this guide runs the step that follows it, if one was given.
 */
class EditTitleGuideListener implements GuideBuilder.OnVisibilityChangedListener {
    final GuideViewHelper helper;
    final GuideTask nextTask;

    EditTitleGuideListener(GuideViewHelper helper, GuideTask nextTask) {
        this.helper = helper;
        this.nextTask = nextTask;
    }

    @Override
    public void onDismiss() {
        if (nextTask != null)
            nextTask.onGuideFinished();
    }

    @Override
    public void onShown() {
    }
}
