/*
 * Click handler that sets the current sticker frame's stroke to the thick width of 14 and marks
 * this option as chosen in its layout.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

class ThickStrokeClickListener implements View.OnClickListener {
    final ThirdMenuClickListener parent;
    final LinearLayout layout;

    ThickStrokeClickListener(ThirdMenuClickListener parent, LinearLayout layout) {
        this.parent = parent;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        parent.toolActivity.currentItemView.getStickerFrame().setStrokeWidth(14f);
        // setSelected comes after markSelected, so the clicked view ends selected whatever
        // markSelected did to it.
        parent.toolActivity.markSelected(v, layout);
        v.setSelected(true);
    }
}
