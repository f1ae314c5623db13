/*
 * Crop ratio option for 16:9. It first marks the tapped view as the selected one inside the given
 * layout, then starts cropping with width 16 and height 9.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

class ToolRatio169Listener implements View.OnClickListener {
    final ToolActivity activity;
    final LinearLayout layout;

    ToolRatio169Listener(ToolActivity toolActivity, LinearLayout linearLayout) {
        this.activity = toolActivity;
        this.layout = linearLayout;
    }

    @Override
    public void onClick(View view) {
        this.activity.markSelected(view, this.layout);
        this.activity.startCrop(16, 9);
    }
}
