/*
 * Resets every page in ToolActivity's pagerItems. For each PagerItemView it calls
 * setmLooked(false) on the sticker frame, turns scrawl off and sets the shape mode back to RECT.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.view.PagerItemView;
import com.xiaopo.flying.sticker.tools.Sticker;

class ToolResetRunnable implements Runnable {
    final ToolActivity toolActivity;

    ToolResetRunnable(ToolActivity toolActivity) {
        this.toolActivity = toolActivity;
    }

    @Override 
    public void run() {
        for (int i = 0; i < this.toolActivity.pagerItems.size(); i++) {
            // The cast assumes every entry in pagerItems is a PagerItemView; an entry of any other
            // type would throw ClassCastException.
            PagerItemView itemView = (PagerItemView) this.toolActivity.pagerItems.get(i);
            itemView.getStickerFrame().setmLooked(false);
            itemView.getStickerFrame().setScrawl(false);
            itemView.getStickerFrame().setShapeMode(Sticker.ShapeMode.RECT);
        }
    }
}
