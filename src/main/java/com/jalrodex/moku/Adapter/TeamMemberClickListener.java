/*
 * Expands or collapses a team member row's management area on tap by passing toggleExpand the
 * holder's manageLayout, its arrow view and the row position fixed at bind time.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

class TeamMemberClickListener implements View.OnClickListener {
	final TeamMemberAdapter adapter;
	final TeamMemberAdapter.MemberViewHolder holder;
	final int position;
	
	TeamMemberClickListener(TeamMemberAdapter adapter, TeamMemberAdapter.MemberViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		adapter.toggleExpand(holder.manageLayout, position, holder.powerArrowView);
	}
}
