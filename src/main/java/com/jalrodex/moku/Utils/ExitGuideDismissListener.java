/*
 * When this guide is dismissed, TeamGuideManager shows its member guide next, so the two appear in
 * sequence. Showing is ignored.
 */
package com.jalrodex.moku.Utils;

import com.blog.www.guideview.GuideBuilder;

class ExitGuideDismissListener implements GuideBuilder.OnVisibilityChangedListener {
    final TeamGuideManager owner;

    ExitGuideDismissListener(TeamGuideManager paramTeamGuideManager) {
        this.owner = paramTeamGuideManager;
    }

    @Override
	public void onDismiss() {
        this.owner.showMemberGuide();
    }

    @Override
	public void onShown() {
    }
}
