/*
 * Runnable whose only step is the fragment's popBackStack, so the pop can be scheduled to run
 * later on a handler or a view.
 */
package com.jalrodex.moku.fragment;

class ImageBrowseRefreshTask implements Runnable {
	final ImageBrowseFragment fragment;

	ImageBrowseRefreshTask(ImageBrowseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.popBackStack();
	}
}
