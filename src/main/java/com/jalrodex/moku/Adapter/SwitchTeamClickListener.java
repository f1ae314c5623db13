/*
 * Toggles the push flag stored under a team id in the adapter's pushStates map when the team's
 * switch is tapped.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

import com.jalrodex.moku.bean.SwitchTeamBean;

class SwitchTeamClickListener implements View.OnClickListener {
    final SwitchTeamAdapter adapter;
    final SwitchTeamBean bean;
    final SwitchTeamAdapter.TeamViewHolder holder;
    final int position;

    SwitchTeamClickListener(SwitchTeamAdapter adapter, SwitchTeamBean bean, SwitchTeamAdapter.TeamViewHolder holder, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
        this.position = position;
    }

    public void onClick(View v) {
        Boolean isPushOpen = (Boolean) this.adapter.pushStates.get(this.bean.id);
        // The map is updated before the icon refresh and the save, so both read the new value. The
        // item is then rebound at its bind-time position.
        this.adapter.pushStates.put(this.bean.id, !isPushOpen);
        this.adapter.updatePushIcon(this.holder, this.bean);
        this.adapter.savePushStates();
        this.adapter.notifyItemChanged(this.position);
    }
}
