/*
 * Handles a ToolActivity menu click: it hides the third menu row, marks the clicked view as
 * selected within menuLayout and toggles the flip of the current page's sticker frame.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

class ToolClearClickListener implements View.OnClickListener {
    final ToolActivity toolActivity;
    final LinearLayout menuLayout;

    ToolClearClickListener(ToolActivity toolActivity, LinearLayout linearLayout) {
        this.toolActivity = toolActivity;
        this.menuLayout = linearLayout;
    }

    @Override
    public void onClick(View v) {
        this.toolActivity.thirdMenuScroll.setVisibility(View.GONE);
        this.toolActivity.markSelected(v, this.menuLayout);
        this.toolActivity.currentItemView.getStickerFrame().toggleFlip();
    }
}
