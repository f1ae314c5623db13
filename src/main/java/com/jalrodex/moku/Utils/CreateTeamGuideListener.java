/*
 * After its guide is dismissed, writes true under createMyTeam in the showCreateMyTeam store,
 * using the manager's activity as context.
 */
package com.jalrodex.moku.Utils;

class CreateTeamGuideListener implements com.blog.www.guideview.GuideBuilder.OnVisibilityChangedListener {
    final TeamGuideManager owner;
    CreateTeamGuideListener(TeamGuideManager paramTeamGuideManager) {
        owner = paramTeamGuideManager;
    }

    @Override
	public void onDismiss() {
        SharedPrefsUtils.putBoolean(this.owner.activity, "showCreateMyTeam", "createMyTeam", true);
    }

    @Override
	public void onShown() {
    }
}
