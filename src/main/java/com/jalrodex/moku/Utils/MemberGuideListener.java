package com.jalrodex.moku.Utils;

import com.blog.www.guideview.GuideBuilder;

/**
 * Closing the member guide starts the task-reward guide, the next step in the chain.
 */
class MemberGuideListener implements GuideBuilder.OnVisibilityChangedListener {
    final TeamGuideManager owner;

    MemberGuideListener(TeamGuideManager owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.showTaskRewardGuide();
    }

    @Override
    public void onShown() {
    }
}
