/*
 * Click handler in ToolActivity's menu. The style change comes first, then markSelected updates
 * the selection within layout.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

/**
 * The first arrow style: every page's frame draws arrows in style 2.
 */
class ToolItemClickListener implements View.OnClickListener {
    final ToolActivity activity;
    final LinearLayout layout;

    ToolItemClickListener(ToolActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Every entry in pagerItems is updated, not only the current page. An empty list leaves
        // only the selection change.
        for (int i = 0; i < activity.pagerItems.size(); i++) {
            activity.pagerItems.get(i).getStickerFrame().setArrowStyle(2);
        }
        activity.markSelected(v, layout);
    }
}
