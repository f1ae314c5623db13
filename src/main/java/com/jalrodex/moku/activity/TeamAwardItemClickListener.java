/*
 * Award tap handler for the team award list. When the activity's pageIndex is 2, the tapped award
 * and both int arguments go to submitTask; on any other page, only the failure award image is
 * shown.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Adapter.TeamAwardListAdapter;
import com.jalrodex.moku.R;
import com.jalrodex.moku.bean.TeamAwardBean;

class TeamAwardItemClickListener implements TeamAwardListAdapter.OnAwardClickListener {
    final TeamAwardActivity activity;

    TeamAwardItemClickListener(TeamAwardActivity teamAwardActivity) {
        this.activity = teamAwardActivity;
    }

    @Override
    public void onAwardClick(TeamAwardBean teamAwardBean, int i, int j) {
        if (this.activity.pageIndex == 2) {
            this.activity.submitTask(teamAwardBean, i, j);
        } else {
            this.activity.showAwardResult(R.drawable.icon_task_award_fail);
        }
    }
}
