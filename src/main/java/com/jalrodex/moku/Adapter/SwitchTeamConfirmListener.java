/*
 * Confirms a team choice. It records the team's current update count, returns the team id and
 * mygroupuserid to the caller with result code 100, and closes the screen.
 */
package com.jalrodex.moku.Adapter;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.Utils.TeamUpdateCountHelper;
import com.jalrodex.moku.activity.SwitchTeamActivity;
import com.jalrodex.moku.bean.SwitchTeamBean;

class SwitchTeamConfirmListener implements View.OnClickListener {
    final SwitchTeamAdapter adapter;
    final SwitchTeamBean bean;

    SwitchTeamConfirmListener(SwitchTeamAdapter adapter, SwitchTeamBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    /**
     * The adapter's context must be a SwitchTeamActivity; the casts below throw otherwise.
     */
    public void onClick(View v) {
        TeamUpdateCountHelper.saveUpdateCount(this.bean.id, this.bean.updNum);
        Intent intent = new Intent();
        intent.putExtra("groupid", this.bean.id);
        intent.putExtra("mygroupuserid", this.bean.mygroupuserid);
        ((SwitchTeamActivity) this.adapter.context).setResult(100, intent);
        ((SwitchTeamActivity) this.adapter.context).finish();
    }
}
