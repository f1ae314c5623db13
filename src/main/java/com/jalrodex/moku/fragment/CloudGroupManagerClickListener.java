/*
 * Opens GroupMangerActivity for the fragment's current group, passing the group id under the
 * "groupid" extra, then dismisses the fragment's popup menu.
 */
package com.jalrodex.moku.fragment;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.activity.GroupMangerActivity;

class CloudGroupManagerClickListener implements View.OnClickListener {
	final CloudFragment fragment;

	CloudGroupManagerClickListener(CloudFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.context, GroupMangerActivity.class);
		intent.putExtra("groupid", fragment.groupId);
		fragment.startActivity(intent);
		// The popup is closed only after the launch call, so a click leaves no menu open behind
		// the new screen.
		fragment.dismissPopup();
	}
}
