package com.jalrodex.moku.view;

import com.xiaopo.flying.sticker.tools.BaseStickerView;
import com.xiaopo.flying.sticker.tools.BubbleTextView;

import org.greenrobot.eventbus.EventBus;

class PagerItemStickerListener implements BaseStickerView.a_2 {
    final PagerItemView pagerView;

    PagerItemStickerListener(PagerItemView pagerView) {
        this.pagerView = pagerView;
    }

    /**
     * Casts without a check, so this listener may only be attached to BubbleTextView stickers. The
     * text view is bound to the touch helper before the helper is shown.
     */
    @Override
    public void a(BaseStickerView stickerView) {
        this.pagerView.touchHelper.bindTextView((BubbleTextView) stickerView);
        this.pagerView.touchHelper.show();
    }

    @Override
    public void a(BaseStickerView stickerView, boolean edited) {
        // The current sticker is set before ADDTEXT is posted, so event handlers see the updated
        // sticker.
        this.pagerView.setCurrentSticker(stickerView, edited);
        if (edited) {
            EventBus.getDefault().post(PagerItemView.ActionMode.ADDTEXT);
        }
    }
}
