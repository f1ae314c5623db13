/*
 * Forwards an action to the guide that TeamGuideManager currently shows. It does nothing while
 * currentGuide is null.
 */
package com.jalrodex.moku.Utils;

import com.jalrodex.moku.callback.ActionCallback;

class TeamGuideActionListener implements ActionCallback {
    final TeamGuideManager owner;

    TeamGuideActionListener(TeamGuideManager paramTeamGuideManager) {
        owner = paramTeamGuideManager;
    }

    @Override
	public void onAction() {
        if (owner.currentGuide != null)
            owner.currentGuide.onAction();
    }
}
