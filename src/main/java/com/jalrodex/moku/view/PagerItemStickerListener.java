/*
 * Handles text sticker events on a PagerItemView. A click binds the sticker to the page's
 * touchHelper and shows it; a touch records the current sticker and, if it was edited, posts
 * ADDTEXT on the default EventBus.
 */
package com.jalrodex.moku.view;

import com.xiaopo.flying.sticker.tools.BaseStickerView;
import com.xiaopo.flying.sticker.tools.BubbleTextView;

import org.greenrobot.eventbus.EventBus;

class PagerItemStickerListener implements BaseStickerView.OperationListener {
    final PagerItemView pagerView;

    PagerItemStickerListener(PagerItemView pagerView) {
        this.pagerView = pagerView;
    }

    @Override
    public void onStickerClicked(BaseStickerView stickerView) {
        // The cast requires every sticker using this listener to be a BubbleTextView.
        this.pagerView.touchHelper.bindTextView((BubbleTextView) stickerView);
        this.pagerView.touchHelper.show();
    }

    @Override
    public void onStickerTouched(BaseStickerView stickerView, boolean edited) {
        this.pagerView.setCurrentSticker(stickerView, edited);
        if (edited) {
            EventBus.getDefault().post(PagerItemView.ActionMode.ADDTEXT);
        }
    }
}
