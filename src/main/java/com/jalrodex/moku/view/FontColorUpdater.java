/*
 * Runnable that pushes one font colour to the sticker sharing the source page's current sticker id
 * on each other page in items.
 */
package com.jalrodex.moku.view;

import com.xiaopo.flying.sticker.tools.BaseStickerView;

import java.util.ArrayList;
import java.util.List;

class FontColorUpdater implements Runnable {
	final PagerItemView sourceView;
	final List items;
	final int color;

	FontColorUpdater(PagerItemView sourceView, List items, int color) {
		this.sourceView = sourceView;
		this.items = items;
		this.color = color;
	}

	@Override
	public void run() {
		for (int i = 0; i < items.size(); i++) {
			// Every element of the raw list must be a PagerItemView, or this cast throws.
			PagerItemView item = (PagerItemView) items.get(i);
			if (sourceView != item) {
				final ArrayList<BaseStickerView> stickerviews = item
						.getmViews();
				// 找到id相同的贴纸，换字体颜色
				for (int j = 0; j < stickerviews.size(); j++) {

					// The source id is the receiver of equals, so it must be non-null.
					if (sourceView.currentSticker.getStickerId().equals(
							stickerviews.get(j).getStickerId())) {
						stickerviews.get(j)
								.setFontColor(color);
						break;
					}
				}
			}
		}
	}
}
