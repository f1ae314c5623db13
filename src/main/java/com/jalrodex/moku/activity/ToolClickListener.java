package com.jalrodex.moku.activity;

import android.view.View;

/**
 * Tapping the font list's error hint loads the list again.
 */
class ToolClickListener implements View.OnClickListener {
    final ToolActivity activity;

    ToolClickListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.emptyTipView3.setVisibility(View.GONE);
        activity.loadFontList();
    }
}
