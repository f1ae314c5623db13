/*
 * Popup item handler that calls the fragment's exitTeam and then dismisses its popup, in that
 * order.
 */
package com.jalrodex.moku.fragment;

import android.view.View;

class CloudRefreshClickListener implements View.OnClickListener {
	final CloudFragment fragment;

	CloudRefreshClickListener(CloudFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.exitTeam();
		fragment.dismissPopup();
	}
}
