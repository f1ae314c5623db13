/*
 * Chains guides for TeamGuideManager: dismissing this guide shows the latest-notice guide next.
 * Showing does nothing.
 */
package com.jalrodex.moku.Utils;

import com.blog.www.guideview.GuideBuilder;

class HomeGuideDismissListener implements GuideBuilder.OnVisibilityChangedListener {
    final TeamGuideManager owner;
    HomeGuideDismissListener(TeamGuideManager paramTeamGuideManager) {
        this.owner = paramTeamGuideManager;
    }

    @Override
	public void onDismiss() {
        this.owner.showLatestNoticeGuide();
    }

    @Override
	public void onShown() {
    }
}
