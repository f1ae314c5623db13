/*
 * Click handler that closes the dialog it was built with; the fragment reference is stored but not
 * read when the click arrives.
 */
package com.jalrodex.moku.fragment;

import android.app.Dialog;
import android.view.View;

class CloudDialogDismissListener implements View.OnClickListener {
	final CloudFragment fragment;
	final Dialog dialog;

	CloudDialogDismissListener(CloudFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
