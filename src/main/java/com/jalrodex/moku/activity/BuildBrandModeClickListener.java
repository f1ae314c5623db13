/*
 * On click, stores request type 2 in the activity's pickerRequestType, then opens the crop picker
 * using the activity's own activity reference.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.Utils.PictureHelper;

class BuildBrandModeClickListener implements View.OnClickListener {
	final BuildBrandActivity activity;

	BuildBrandModeClickListener(BuildBrandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pickerRequestType = 2;
		PictureHelper.openCropPicker(activity.activity);
	}
}
