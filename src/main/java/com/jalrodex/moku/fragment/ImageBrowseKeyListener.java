/*
 * Key handler for the image browser: releasing the back key calls the fragment's onImageClick, and
 * every other key is left to other handlers.
 */
package com.jalrodex.moku.fragment;

import android.view.KeyEvent;
import android.view.View;

class ImageBrowseKeyListener implements View.OnKeyListener {
	final ImageBrowseFragment fragment;

	ImageBrowseKeyListener(ImageBrowseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
		// consume the back key and act only on its release
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
				fragment.onImageClick(v);
			}
			return true;
		}
		// Returning false lets every key other than back reach the next listener.
		return false;
	}
}
