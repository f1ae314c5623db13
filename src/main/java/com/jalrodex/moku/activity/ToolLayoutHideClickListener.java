/*
 * Hides the third menu row, marks the clicked view as selected within its layout, and toggles the
 * flip of the current item's sticker frame.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

class ToolLayoutHideClickListener implements View.OnClickListener {
    final ToolActivity activity;
    final LinearLayout layout;

    ToolLayoutHideClickListener(ToolActivity activity,LinearLayout layout){

        this.activity=activity;
        this.layout=layout;
    }

    @Override
    public void onClick(View v) {
        activity.thirdMenuScroll.setVisibility(View.GONE);
        activity.markSelected(v, layout);
        activity.currentItemView.getStickerFrame().toggleFlip();
    }
}
