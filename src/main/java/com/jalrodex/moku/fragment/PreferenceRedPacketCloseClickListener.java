package com.jalrodex.moku.fragment;

import android.app.AlertDialog;
import android.view.View;

/**
 * Same effect as the other dismiss listener, but here the dialog is dismissed before the red
 * packet view is shown.
 */
class PreferenceRedPacketCloseClickListener implements View.OnClickListener {
	final PreferenceGoodsFragment fragment;
	final AlertDialog dialog;

	PreferenceRedPacketCloseClickListener(PreferenceGoodsFragment fragment, AlertDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		fragment.mRedPacket.setVisibility(View.VISIBLE);
	}
}
