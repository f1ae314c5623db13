/*
 * Watermark step of the guide chain: once layout is ready, reads the watermark guide's screen
 * position and posts a GuideScrollRunnable that scrolls to it and continues the guide.
 */
package com.jalrodex.moku.fragment;

import com.jalrodex.moku.listener.LayoutReadyCallback;

class WatermarkGuideLayoutCallback implements LayoutReadyCallback {
	final StickerGuideScrollRunnable task;

	WatermarkGuideLayoutCallback(StickerGuideScrollRunnable task) {
		this.task = task;
	}

	@Override
	public void onLocated() {
		int[] location = new int[2];
		task.callback.holder.owner.fragment.watermarkGuide.getLocationOnScreen(location);
		task.callback.holder.owner.fragment.mScrollView.post(new GuideScrollRunnable(this, location));
	}
}
