/*
 * Dismisses the given dialog when tapped and, only when the activity's pageIndex is 2, reloads its
 * data through initData.
 */
package com.jalrodex.moku.activity;

import android.app.AlertDialog;
import android.view.View;

class TeamAwardDismissListener implements View.OnClickListener {
	final TeamAwardActivity activity;

	final AlertDialog dialog;

	TeamAwardDismissListener(TeamAwardActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		if (activity.pageIndex == 2) {
			activity.initData();
		}

	}
}
