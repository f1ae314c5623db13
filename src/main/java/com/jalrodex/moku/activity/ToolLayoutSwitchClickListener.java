/*
 * Shows the third menu and puts secondLayout in it. The clicked view is marked selected in layout,
 * the menu container is emptied, and then secondLayout is added with the activity's
 * secondMenuParams.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

class ToolLayoutSwitchClickListener implements View.OnClickListener {
    final ToolActivity activity;
    final LinearLayout layout;
    final LinearLayout secondLayout;

    ToolLayoutSwitchClickListener(ToolActivity activity,LinearLayout layout,LinearLayout secondLayout){

        this.activity=activity;
        this.layout=layout;
        this.secondLayout=secondLayout;
    }

    @Override
    public void onClick(View v) {
        activity.thirdMenuScroll.setVisibility(View.VISIBLE);
        activity.markSelected(v, layout);
        // Emptying first matters because addView throws IllegalStateException when the child
        // already has a parent. A second click would otherwise fail while secondLayout is still
        // attached.
        activity.thirdMenuLayout.removeAllViews();
                    activity.thirdMenuLayout.addView(secondLayout, activity.secondMenuParams);
    }
}
