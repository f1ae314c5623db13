/*
 * Hides the third menu row, marks the tapped entry within layout, and opens StickerActivity.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

class ToolStickerAddClickListener implements View.OnClickListener {
    final ToolActivity activity;
    final LinearLayout layout;

    ToolStickerAddClickListener(ToolActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        activity.thirdMenuScroll.setVisibility(View.GONE);
        // This markSelected overload takes the activity as an extra first argument, unlike the
        // two-argument call the other listeners use.
        activity.markSelected(activity,v, layout);
        activity.thirdMenuScroll.setVisibility(View.GONE);
        Intent intent2 = new Intent(activity, StickerActivity.class);
        activity.startActivity(intent2);
    }

}
