/*
 * Marks the tapped view as selected within layout, then calls startCrop with 4 and 3. Each tap
 * repeats the same two steps.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

class ToolCropFourToThreeClickListener implements View.OnClickListener {
    final ToolActivity activity;

    final LinearLayout layout;

    ToolCropFourToThreeClickListener(ToolActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        activity.markSelected(view, layout);
        activity.startCrop(4, 3);
    }
}
