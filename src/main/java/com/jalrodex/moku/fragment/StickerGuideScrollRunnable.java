/*
 * Scrolls so the sticker guide sits a seventh of the screen height below the top. It then calls
 * showMoreStickerGuide with a WatermarkGuideLayoutCallback, which carries the chain on to the
 * watermark guide.
 */
package com.jalrodex.moku.fragment;

class StickerGuideScrollRunnable implements Runnable {
	final StickerGuideLayoutCallback callback;
	final int[] location;

	StickerGuideScrollRunnable(StickerGuideLayoutCallback callback, int[] location) {
		this.callback = callback;
		this.location = location;
	}

	@Override
	public void run() {
		MembershipBenefitsFragment fragment = callback.holder.owner.fragment;
		// Example: a guide y of 1400 and a screenHeight of 2100 give 2100 / 7 = 300 in integer
		// division, so the scroll y is 1100.
		fragment.mScrollView.scrollTo(0, location[1] - fragment.screenHeight / 7);
		callback.holder.owner.callback.showMoreStickerGuide(new WatermarkGuideLayoutCallback(this));
	}
}
