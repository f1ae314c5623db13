package com.jalrodex.moku.fragment;

import android.app.AlertDialog;
import android.view.View;

/**
 * Shows the red packet view again, then dismisses the dialog this listener was built with.
 */
class PreferenceRedPacketOpenClickListener implements View.OnClickListener {
	final PreferenceGoodsFragment fragment;
	final AlertDialog dialog;

	PreferenceRedPacketOpenClickListener(PreferenceGoodsFragment fragment, AlertDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		fragment.mRedPacket.setVisibility(View.VISIBLE);
		dialog.dismiss();
	}
}
