/*
 * Sets the stroke width of the current page's sticker frame to 10.5, halfway between the thin 7
 * and the large 14, and marks the tapped option selected.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

class ToolStrokeWidthMediumClickListener implements View.OnClickListener {
    final ToolLineThicknessClickListener menuClickListener;
    final LinearLayout layout;

    ToolStrokeWidthMediumClickListener(ToolLineThicknessClickListener toolMenuClickListener, LinearLayout linearLayout) {
        this.menuClickListener = toolMenuClickListener;
        this.layout = linearLayout;
    }

    @Override
    public void onClick(View view) {
        this.menuClickListener.toolActivity.currentItemView.getStickerFrame().setStrokeWidth(10.5f);
        this.menuClickListener.toolActivity.markSelected(view, this.layout);
        // The tapped view is set selected after markSelected runs, so it ends selected whatever
        // markSelected did to it.
        view.setSelected(true);
    }
}
