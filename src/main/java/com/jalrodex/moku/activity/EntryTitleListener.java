/*
 * When the center view confirms a title, reads its current title name and adds it to the
 * activity's centerNames collection each time.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.view.CenterView;

class EntryTitleListener implements CenterView.TitleListener {
	final BuildEntryActivity activity;
	final CenterView view;

	EntryTitleListener(BuildEntryActivity activity, CenterView view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onTitleConfirmed() {
		String title = view.getTitleName();
		activity.centerNames.add(title);
	}
}
