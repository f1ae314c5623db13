package com.jalrodex.moku.Utils;

import com.blog.www.guideview.GuideBuilder;
import com.jalrodex.moku.guide.GuideTask;

/**
 * Closing this guide starts the micro-wiki guide, handing it the step that follows.
 */
class MemberPrivilegeGuideListener implements GuideBuilder.OnVisibilityChangedListener {
    final GuideViewHelper helper;
    final GuideTask nextTask;

    MemberPrivilegeGuideListener(GuideViewHelper helper, GuideTask nextTask) {
        this.helper = helper;
        this.nextTask = nextTask;
    }

    @Override
    public void onDismiss() {
        helper.showMicroBaikeCreateGuide(nextTask);
    }

    @Override
    public void onShown() {
    }
}
