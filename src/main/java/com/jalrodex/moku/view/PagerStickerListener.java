/*
 * Sticker operation listener tied to one PagerItemView and one action type. A touch passes the
 * selection state to pagerItemView.selectSticker. A selected sticker then also posts a
 * PagerItemView.ActionMode on the default EventBus, chosen by actionType.
 */
package com.jalrodex.moku.view;

import com.xiaopo.flying.sticker.tools.BaseStickerView;

import org.greenrobot.eventbus.EventBus;

/**
 * 贴纸监听事件
 *
 */
class PagerStickerListener implements BaseStickerView.OperationListener {

    final PagerItemView pagerItemView;
    final int actionType;

    PagerStickerListener(PagerItemView pagerItemView, int actionType) {
        this.pagerItemView = pagerItemView;
        this.actionType = actionType;
    }

    @Override
    public void onStickerTouched(BaseStickerView stickerView, boolean selected) {
        pagerItemView.selectSticker(stickerView, selected);

        if (selected) {
            // Types 5, 8 and 6 post PICTURE, ADDSTICKER and ADDQRCODE; any other type posts
            // nothing.
            switch (actionType) {
                case 5:
                    EventBus.getDefault().post(PagerItemView.ActionMode.PICTURE);
                    break;
                case 8:
                    EventBus.getDefault().post(PagerItemView.ActionMode.ADDSTICKER);
                    break;
                case 6:
                    EventBus.getDefault().post(PagerItemView.ActionMode.ADDQRCODE);
                    break;
            }
        }
    }

    @Override
    public void onStickerClicked(BaseStickerView stickerView) {

    }
}
