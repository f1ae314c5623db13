/*
 * Hands each action to whatever guide the team manager holds at call time. With no current guide,
 * it does nothing.
 */
package com.jalrodex.moku.Utils;

import com.jalrodex.moku.callback.ActionCallback;

class TeamGuideActionListenerTwo implements ActionCallback {
    final TeamGuideManager owner;

    TeamGuideActionListenerTwo(TeamGuideManager paramTeamGuideManager) {
        this.owner = paramTeamGuideManager;
    }

    @Override
	public void onAction() {
        if (this.owner.currentGuide != null)
            this.owner.currentGuide.onAction();
    }
}
