/*
 * Runnable that gives the sticker with the source page's current sticker id, on each page other
 * than sourceView, the same typeface together with its font path.
 */
package com.jalrodex.moku.view;

import android.graphics.Typeface;

import com.xiaopo.flying.sticker.tools.BaseStickerView;

import java.util.ArrayList;
import java.util.List;

class FontUpdater implements Runnable {
	final PagerItemView sourceView;
	final List items;
	final Typeface typeface;
	final String fontPath;

	FontUpdater(PagerItemView sourceView, List items, Typeface typeface,
			String fontPath) {
		this.sourceView = sourceView;
		this.items = items;
		this.typeface = typeface;
		// Typeface and path are kept as a pair and handed together to setFont.
		this.fontPath = fontPath;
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

					// The id is read from sourceView on each comparison, so the sticker that is
					// current at run time counts, not the one at construction.
					if (sourceView.currentSticker.getStickerId().equals(
							stickerviews.get(j).getStickerId())) {
						stickerviews.get(j).setFont(typeface, fontPath);
						break;
					}
				}
			}
		}
	}
}
