/*
 * Sets the current sticker frame's stroke width to 10.5, marks this option selected in its layout,
 * then sets the view selected. It reaches the activity through panel.activity.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

class ToolStickerStrokeClickListener implements View.OnClickListener {
    final ToolThirdMenuClickListener panel;
    final LinearLayout layout;

    ToolStickerStrokeClickListener(ToolThirdMenuClickListener panel, LinearLayout layout) {
        this.panel = panel;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        panel.activity.currentItemView.getStickerFrame().setStrokeWidth(10.5f);
        panel.activity.markSelected(panel.activity,v, layout);
        v.setSelected(true);
    }
}
