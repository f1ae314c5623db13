/*
 * Sets the stroke width of the current page's sticker frame to 7, the thinnest of the three width
 * options, and marks the tapped option selected.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

class ToolStrokeWidthClickListener implements View.OnClickListener {
    final ToolLineThicknessClickListener menuClickListener;
    final LinearLayout layout;

    ToolStrokeWidthClickListener(ToolLineThicknessClickListener toolMenuClickListener, LinearLayout linearLayout) {
        this.menuClickListener = toolMenuClickListener;
        this.layout = linearLayout;
    }

    @Override
    public void onClick(View view) {
        this.menuClickListener.toolActivity.currentItemView.getStickerFrame().setStrokeWidth(7.0f);
        this.menuClickListener.toolActivity.markSelected(view, this.layout);
        // The tapped view is set selected after markSelected runs, so it ends selected whatever
        // markSelected did to it.
        view.setSelected(true);
    }
}
