/*
 * Forwards a click on an award row to the owning adapter's listener. It passes the award and
 * position captured when this object was built, and does nothing while no listener is set.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

import com.jalrodex.moku.bean.TeamAwardBean;

class AwardClickListener implements View.OnClickListener {

    final TeamAwardAdapter owner;
    final TeamAwardBean award;
    final int position;

    AwardClickListener(TeamAwardAdapter owner, TeamAwardBean award, int position) {
        this.owner = owner;
        this.award = award;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        if (owner.listener != null) {
            owner.listener.onAwardClick(award, position);
        }

    }
}
