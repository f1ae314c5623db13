/*
 * Marks the tapped view as selected within layout, then calls startCrop with 0 and 0. This
 * listener keeps no other state, so every tap does the same.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

class ToolCropOriginalClickListener implements View.OnClickListener {
    final ToolActivity activity;

    final LinearLayout layout;

    ToolCropOriginalClickListener(ToolActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        activity.markSelected(view, this.layout);
        activity.startCrop(0, 0);
    }
}
