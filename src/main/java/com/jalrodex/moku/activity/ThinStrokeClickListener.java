/*
 * Click handler that sets the current sticker frame's stroke to the thin width of 10.5 and marks
 * this option as chosen in its layout.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

class ThinStrokeClickListener implements View.OnClickListener {
    final ThirdMenuClickListener parent;
    final LinearLayout layout;

    ThinStrokeClickListener(ThirdMenuClickListener parent, LinearLayout layout) {
        this.parent = parent;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        parent.toolActivity.currentItemView.getStickerFrame().setStrokeWidth(10.5f);
        // setSelected comes after markSelected, so the clicked view ends selected whatever
        // markSelected did to it.
        parent.toolActivity.markSelected(v, layout);
        v.setSelected(true);
    }
}
