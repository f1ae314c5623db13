/*
 * Opens the thickness submenu. A tap shows the third menu row, marks the tapped entry within
 * menuLayout, and fills the row with a newly inflated option layout. Each of that layout's three
 * buttons gets a stroke width listener holding this listener and the layout.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.jalrodex.moku.R;

class ToolLineThicknessClickListener implements View.OnClickListener {
    final ToolActivity toolActivity;

    final LinearLayout menuLayout;

    ToolLineThicknessClickListener(ToolActivity activity, LinearLayout linearLayout) {
        this.toolActivity = activity;
        this.menuLayout = linearLayout;
    }

    @Override
    public void onClick(View v) {
        this.toolActivity.thirdMenuScroll.setVisibility(View.VISIBLE);
        ToolActivity toolActivity = this.toolActivity;
        toolActivity.markSelected(v, this.menuLayout);
        this.toolActivity.thirdMenuLayout.removeAllViews();
        // The layout is inflated again on every tap, so no selection from an earlier opening
        // carries over. The null root leaves secondMenuParams to supply the layout params at
        // addView.
        LinearLayout thirdMenuView = (LinearLayout) this.toolActivity.getLayoutInflater().inflate(R.layout.third_menu_arrow_thick, null);
        // The second child starts as selected on each opening.
        thirdMenuView.getChildAt(1).setSelected(true);
        thirdMenuView.findViewById(R.id.iv_third_menu_1).setOnClickListener(new ToolStrokeWidthClickListener(this, thirdMenuView));
        thirdMenuView.findViewById(R.id.iv_third_menu_2).setOnClickListener(new ToolStrokeWidthMediumClickListener(this, thirdMenuView));
        thirdMenuView.findViewById(R.id.iv_third_menu_3).setOnClickListener(new ToolStrokeWidthLargeClickListener(this, thirdMenuView));
        this.toolActivity.thirdMenuLayout.addView(thirdMenuView, this.toolActivity.secondMenuParams);
    }
}
