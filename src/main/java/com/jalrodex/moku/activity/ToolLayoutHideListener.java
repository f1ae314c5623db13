/*
 * Click handler on the tool screen. It hides the third-level menu, marks the clicked view as
 * selected in its layout and toggles flip on the current item's sticker frame.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

class ToolLayoutHideListener implements View.OnClickListener {
    final ToolActivity activity;
    final LinearLayout layout;

    ToolLayoutHideListener(ToolActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        activity.thirdMenuScroll.setVisibility(View.GONE);
        activity.markSelected(v, layout);
        activity.currentItemView.getStickerFrame().toggleFlip();
    }
}
