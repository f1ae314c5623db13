/*
 * Handles seller watermark sticker events on a PagerItemView. A click builds a confirmation dialog
 * whose confirm button opens the watermark editor through WaterMarkEditClickListener. A touch
 * records the current sticker and, when it was edited, posts ADDSELLWATER on the default EventBus.
 */
package com.jalrodex.moku.view;

import com.xiaopo.flying.sticker.tools.BaseStickerView;
import com.xiaopo.flying.sticker.tools.BubbleSellerWaterMarker;

import org.greenrobot.eventbus.EventBus;

class WaterMarkStickerListener implements BaseStickerView.OperationListener {
    final BubbleSellerWaterMarker marker;
    final PagerItemView pagerView;
    final String stickerId;

    /**
     * The marker and stickerId are kept for WaterMarkEditClickListener, which reads them when
     * confirm is pressed.
     */
    WaterMarkStickerListener(PagerItemView pagerView, BubbleSellerWaterMarker marker, String stickerId) {
        this.pagerView = pagerView;
        this.marker = marker;
        this.stickerId = stickerId;
    }

    @Override
    public void onStickerClicked(BaseStickerView stickerView) {
        // The cancel button gets a null listener, so pressing it runs no extra action from here.
        new ConfirmDialog(this.pagerView.getContext()).setTitle("是否编辑信息").insertButton("取消", null).addButton("确定", new WaterMarkEditClickListener(this));
    }

    @Override
    public void onStickerTouched(BaseStickerView stickerView, boolean edited) {
        this.pagerView.setCurrentSticker(stickerView, edited);
        if (edited) {
            EventBus.getDefault().post(PagerItemView.ActionMode.ADDSELLWATER);
        }
    }
}
