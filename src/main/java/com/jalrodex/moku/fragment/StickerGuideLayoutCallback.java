/*
 * Once layout is ready, reads the sticker guide's on-screen position and posts a
 * StickerGuideScrollRunnable with it to the fragment's scroll view, starting the
 * sticker-then-watermark guide chain.
 */
package com.jalrodex.moku.fragment;

import com.jalrodex.moku.listener.LayoutReadyCallback;

class StickerGuideLayoutCallback implements LayoutReadyCallback {
	final ScrollToGuideTask holder;

	StickerGuideLayoutCallback(ScrollToGuideTask holder) {
		this.holder = holder;
	}

	@Override
	public void onLocated() {
		// getLocationOnScreen fills index 0 with x and index 1 with y; only y is used later.
		int[] location = new int[2];
		holder.owner.fragment.stickerGuide.getLocationOnScreen(location);
		holder.owner.fragment.mScrollView.post(new StickerGuideScrollRunnable(this, location));
	}
}
