/*
 * On a ToolActivity menu click it shows the third menu row, marks the clicked view in menuLayout
 * and asks the activity to fill the color menu for that view.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

class ToolStickerClickListener implements View.OnClickListener {
    final ToolActivity toolActivity;
    final LinearLayout menuLayout;

    ToolStickerClickListener(ToolActivity toolActivity, LinearLayout linearLayout) {
        this.toolActivity = toolActivity;
        this.menuLayout = linearLayout;
    }

    @Override
    public void onClick(View v) {
        this.toolActivity.thirdMenuScroll.setVisibility(View.VISIBLE);
        this.toolActivity.markSelected(v, this.menuLayout);
        this.toolActivity.showColorMenu(this.menuLayout, v);
    }
}
