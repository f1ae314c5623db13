/*
 * Runnable that toggles the shadow of the sticker sharing the source page's current sticker id on
 * each page other than sourceView.
 */
package com.jalrodex.moku.view;

import com.xiaopo.flying.sticker.tools.BaseStickerView;

import java.util.ArrayList;
import java.util.List;

class StickerRefresher implements Runnable {
	final PagerItemView sourceView;
	final List items;

	StickerRefresher(PagerItemView sourceView, List items) {
		this.sourceView = sourceView;
		this.items = items;
	}

	@Override
	public void run() {
		for (int i = 0; i < items.size(); i++) {
			PagerItemView item = (PagerItemView) items.get(i);
			if (sourceView != item) {
				final ArrayList<BaseStickerView> stickerviews = item
						.getmViews();
				// 找到id相同的贴纸
				for (int j = 0; j < stickerviews.size(); j++) {

					// A page without a matching id is left untouched; the inner loop simply ends.
					if (sourceView.currentSticker.getStickerId().equals(
							stickerviews.get(j).getStickerId())) {
						stickerviews.get(j).toggleShadow();
						// Only the first match on each page is toggled.
						break;
					}
				}
			}
		}
	}
}
