/*
 * Works like the stroke option but applies a stroke width of 7 to the current sticker frame. It
 * then marks the view selected through markSelected and setSelected.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

class ToolStickerWidthClickListener implements View.OnClickListener {
    final ToolThirdMenuClickListener panel;
    final LinearLayout layout;

    ToolStickerWidthClickListener(ToolThirdMenuClickListener panel, LinearLayout layout) {
        this.panel = panel;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {

        panel.activity.currentItemView.getStickerFrame().setStrokeWidth(7f);
        panel.activity.markSelected(panel.activity,v, layout);
        v.setSelected(true);
    }

}
