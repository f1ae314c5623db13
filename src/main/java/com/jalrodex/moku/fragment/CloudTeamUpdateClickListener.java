/*
 * Launches UpdataTeamActivity for the fragment's current group, passing its id as the "groupid"
 * extra, and then dismisses the fragment's popup menu.
 */
package com.jalrodex.moku.fragment;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.activity.UpdataTeamActivity;

class CloudTeamUpdateClickListener implements View.OnClickListener {
	final CloudFragment fragment;

	CloudTeamUpdateClickListener(CloudFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.context, UpdataTeamActivity.class);
		intent.putExtra("groupid", fragment.groupId);
		fragment.startActivity(intent);
		fragment.dismissPopup();
	}
}
