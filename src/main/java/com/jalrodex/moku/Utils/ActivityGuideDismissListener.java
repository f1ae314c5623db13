/*
 * Chains guides for TeamGuideManager: when this guide is dismissed, the switch-team guide is shown
 * next. Showing does nothing.
 */
package com.jalrodex.moku.Utils;

import com.blog.www.guideview.GuideBuilder;

class ActivityGuideDismissListener implements GuideBuilder.OnVisibilityChangedListener {
    final TeamGuideManager owner;

    ActivityGuideDismissListener(TeamGuideManager paramTeamGuideManager) {
        this.owner = paramTeamGuideManager;
    }

    @Override
	public void onDismiss() {
        this.owner.showSwitchTeamGuide();
    }

    @Override
	public void onShown() {
    }
}
