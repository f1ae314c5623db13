/*
 * Crop ratio option for 3:4. It first marks the tapped view as the selected one inside the given
 * layout, then starts cropping with width 3 and height 4.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

class ToolRatio34Listener implements View.OnClickListener {
    final ToolActivity activity;
    final LinearLayout layout;

    ToolRatio34Listener(ToolActivity toolActivity, LinearLayout linearLayout) {
        this.activity = toolActivity;
        this.layout = linearLayout;
    }

    @Override
    public void onClick(View view) {
        this.activity.markSelected(view, this.layout);
        this.activity.startCrop(3, 4);
    }
}
