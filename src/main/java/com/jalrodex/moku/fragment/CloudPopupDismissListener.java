/*
 * When the popup window is dismissed, sets the fragment's window alpha back to 1.0 (fully opaque).
 */
package com.jalrodex.moku.fragment;

import android.widget.PopupWindow;

class CloudPopupDismissListener implements PopupWindow.OnDismissListener {
	final CloudFragment fragment;

	CloudPopupDismissListener(CloudFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss() {
		fragment.setWindowAlpha(1.0F);
	}
}
