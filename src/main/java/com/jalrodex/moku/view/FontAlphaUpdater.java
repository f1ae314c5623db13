/*
 * Runnable that copies one font alpha onto the matching sticker of every page except sourceView,
 * matching on the sticker id of the source page's current sticker.
 */
package com.jalrodex.moku.view;

import com.xiaopo.flying.sticker.tools.BaseStickerView;

import java.util.ArrayList;
import java.util.List;

class FontAlphaUpdater implements Runnable {
	final PagerItemView sourceView;
	final List items;
	final int alpha;

	FontAlphaUpdater(PagerItemView sourceView, final List items, int alpha) {
		this.sourceView = sourceView;
		this.items = items;
		this.alpha = alpha;
	}

	@Override
	public void run() {
		for (int i = 0; i < items.size(); i++) {
			final PagerItemView item = (PagerItemView) items.get(i);
			// Identity comparison, so only that exact page object is skipped.
			if (sourceView != item) {
				final ArrayList<BaseStickerView> stickerviews = item
						.getmViews();
				// 找到id相同的贴纸，换字体透明度
				for (int j = 0; j < stickerviews.size(); j++) {

					if (sourceView.currentSticker.getStickerId().equals(
							stickerviews.get(j).getStickerId())) {
						stickerviews.get(j).setFontAlpha(alpha);
						// Only the first sticker with that id on each page changes.
						break;
					}
				}
			}
		}
	}
}
