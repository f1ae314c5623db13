/*
 * Posted after the watermark guide is located. It scrolls the fragment's scroll view to the
 * guide's on-screen y, then calls showMoreWatermarkGuide on the owner's callback.
 */
package com.jalrodex.moku.fragment;

class GuideScrollRunnable implements Runnable {
	final WatermarkGuideLayoutCallback callback;
	final int[] location;

	GuideScrollRunnable(WatermarkGuideLayoutCallback callback, int[] location) {
		this.callback = callback;
		this.location = location;
	}

	@Override
	public void run() {
		// The fragment and callback are reached through the chain of enclosing callbacks that
		// begins at a ScrollToGuideTask.
		callback.task.callback.holder.owner.fragment.mScrollView.scrollTo(0, location[1]);
		callback.task.callback.holder.owner.callback.showMoreWatermarkGuide();
	}
}
