/*
 * Makes a row's check button select that row in TeamBaikeAdapter. Checking stores the row as
 * selectedPosition and redraws all rows, while unchecking changes nothing.
 */
package com.jalrodex.moku.Adapter;

import android.widget.CompoundButton;

class TeamBaikeCheckListener implements CompoundButton.OnCheckedChangeListener {
	final TeamBaikeAdapter adapter;
	final int position;
	
	TeamBaikeCheckListener(TeamBaikeAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			adapter.selectedPosition = position;
			adapter.notifyDataSetChanged();
		}
	}
}
