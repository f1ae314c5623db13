/*
 * Shows the third-level menu scroller first so the menu will be visible. It then marks the tapped
 * view as selected within layout and builds the color menu for that view.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

class ToolArrowColorClickListener implements View.OnClickListener {
    final ToolActivity activity;
    final LinearLayout layout;

    ToolArrowColorClickListener(ToolActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        activity.thirdMenuScroll.setVisibility(View.VISIBLE);
        activity.markSelected(v, layout);
        activity.showColorMenu(layout, v);
    }
}
