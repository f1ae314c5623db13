/*
 * Sends the member list action through GroupAuthority.validateGroupAuthority with the fragment's
 * group id, TeamMemberActivity and the "memberList" key, then dismisses the popup whatever the
 * check decides.
 */
package com.jalrodex.moku.fragment;

import android.view.View;

import com.jalrodex.moku.Utils.GroupAuthority;
import com.jalrodex.moku.activity.TeamMemberActivity;

class CloudTeamMemberClickListener implements View.OnClickListener {
	final CloudFragment fragment;

	CloudTeamMemberClickListener(CloudFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		GroupAuthority.validateGroupAuthority(fragment.context, fragment.groupId, TeamMemberActivity.class, "memberList", null);
		fragment.dismissPopup();
	}
}
