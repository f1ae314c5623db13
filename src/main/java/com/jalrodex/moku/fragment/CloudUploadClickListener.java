/*
 * Sends the upload action through GroupAuthority.validateGroupAuthority with the fragment's group
 * id, CloudUploadActivity and the "adminUploadMaterial" key, then always dismisses the popup.
 */
package com.jalrodex.moku.fragment;

import android.view.View;

import com.jalrodex.moku.Utils.GroupAuthority;
import com.jalrodex.moku.activity.CloudUploadActivity;

class CloudUploadClickListener implements View.OnClickListener {
	final CloudFragment fragment;

	CloudUploadClickListener(CloudFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		GroupAuthority.validateGroupAuthority(fragment.context, fragment.groupId, CloudUploadActivity.class, "adminUploadMaterial", null);
		fragment.dismissPopup();
	}
}
