/*
 * On a click, sets the arrow style of every pager item's sticker frame to 1, then has ToolActivity
 * mark the clicked view inside the given layout as selected.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

class ToolPagerClickListener implements View.OnClickListener{
    final ToolActivity activity;
    final LinearLayout layout;

    ToolPagerClickListener(ToolActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        for (int i=0;i<activity.pagerItems.size();i++){
            activity.pagerItems.get(i).getStickerFrame().setArrowStyle(1);
        }
        activity.markSelected(v,layout);

    }

}
