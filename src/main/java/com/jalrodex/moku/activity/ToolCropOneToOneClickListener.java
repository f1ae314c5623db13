/*
 * Click handler for a crop option in a ToolActivity menu. layout is the group that markSelected
 * uses when it selects the tapped view.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

class ToolCropOneToOneClickListener implements View.OnClickListener {
    final ToolActivity activity;

    final LinearLayout layout;

    ToolCropOneToOneClickListener(ToolActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        activity.markSelected(view, layout);
        // Marks this option selected, then passes 1, 1 to startCrop.
        activity.startCrop(1, 1);
    }
}
