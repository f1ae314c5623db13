/*
 * After the change-team guide is dismissed, writes true under is_first_enter in the Change_Team
 * store, using the manager's activity as context.
 */
package com.jalrodex.moku.Utils;

class ChangeTeamGuideListener implements com.blog.www.guideview.GuideBuilder.OnVisibilityChangedListener {
    final TeamGuideManager owner;

    ChangeTeamGuideListener(TeamGuideManager paramTeamGuideManager) {
        this.owner = paramTeamGuideManager;
    }

    @Override
	public void onDismiss() {
        SharedPrefsUtils.putBoolean(this.owner.activity, "Change_Team", "is_first_enter", true);
    }

    @Override
	public void onShown() {
    }
}
