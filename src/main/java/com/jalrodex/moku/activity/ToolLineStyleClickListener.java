/*
 * Opens the line style submenu: a tap shows the third menu row, marks the tapped view selected
 * within menuLayout, and puts the prebuilt subMenuLayout in that row.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

class ToolLineStyleClickListener implements View.OnClickListener {
    final ToolActivity toolActivity;
    final LinearLayout menuLayout;
    final LinearLayout subMenuLayout;

    ToolLineStyleClickListener(ToolActivity toolActivity, LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.toolActivity = toolActivity;
        this.menuLayout = linearLayout;
        this.subMenuLayout = linearLayout2;
    }

    @Override
    public void onClick(View v) {
        this.toolActivity.thirdMenuScroll.setVisibility(View.VISIBLE);
        this.toolActivity.markSelected(v, this.menuLayout);
        // This also detaches subMenuLayout if an earlier tap added it, because addView fails on a
        // view that still has a parent.
        this.toolActivity.thirdMenuLayout.removeAllViews();
        this.toolActivity.thirdMenuLayout.addView(this.subMenuLayout);
    }
}
