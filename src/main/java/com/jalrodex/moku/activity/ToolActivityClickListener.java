/*
 * Handles a tap on one item of the tool activity's menu row by hiding the third-menu scroll,
 * marking the tapped view selected within its layout and refreshing the current pager item.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

class ToolActivityClickListener implements View.OnClickListener {
    final ToolActivity activity;
    final LinearLayout layout;

    ToolActivityClickListener(ToolActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        // The third menu is hidden before the selection changes, so no stale submenu stays
        // visible.
        activity.thirdMenuScroll.setVisibility(View.GONE);
        activity.markSelected(view, layout);
        // The refresh reads the toggle's checked state at click time, together with the shared
        // pagerItems.
        activity.currentItemView.refresh(activity.pagerItems, activity.toggleButton.isChecked());
    }
}
