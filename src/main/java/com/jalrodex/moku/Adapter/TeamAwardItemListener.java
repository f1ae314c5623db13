/*
 * Passes an award tap from a nested TeamAwardAdapter to the TeamAwardListAdapter's listener,
 * adding the outer row position fixed when this object was created. Taps are dropped while no
 * outer listener is set.
 */
package com.jalrodex.moku.Adapter;

import com.jalrodex.moku.bean.TeamAwardBean;

class TeamAwardItemListener implements TeamAwardAdapter.OnAwardClickListener {
    final TeamAwardListAdapter adapter;
    final int position;
    
    TeamAwardItemListener(TeamAwardListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onAwardClick(TeamAwardBean award, int posi) {
        if (adapter.listener != null) {
            adapter.listener.onAwardClick(award, posi, position);
        }
    }
}
