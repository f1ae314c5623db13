/*
 * Handles a click on a second-level menu item by replacing ToolActivity's third-level menu with a
 * freshly inflated three-button row. It marks the clicked view as selected within menuLayout,
 * preselects the row's second child, and gives each of the three buttons its own listener built
 * around this listener and the new row. The row is added using the activity's secondMenuParams.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.jalrodex.moku.R;

class ThirdMenuClickListener implements View.OnClickListener {
    final ToolActivity toolActivity;

    final LinearLayout menuLayout;

    ThirdMenuClickListener(ToolActivity toolActivity, LinearLayout menuLayout) {
        this.toolActivity = toolActivity;
        this.menuLayout = menuLayout;
    }

    @Override
    public void onClick(View view) {
        this.toolActivity.thirdMenuScroll.setVisibility(View.VISIBLE);
        this.toolActivity.markSelected(view, this.menuLayout);
        // Cleared first, so repeated clicks leave exactly one third-level row in place.
        this.toolActivity.thirdMenuLayout.removeAllViews();
        LinearLayout linearLayout = (LinearLayout)this.toolActivity.getLayoutInflater().inflate(R.layout.third_menu_arrow_thick, null);
        // Index 1 is the second child of the inflated row, which starts out selected.
        linearLayout.getChildAt(1).setSelected(true);
        linearLayout.findViewById(R.id.iv_third_menu_1).setOnClickListener(new ToolMarkThinStrokeClickListener(this,linearLayout));
        linearLayout.findViewById(R.id.iv_third_menu_2).setOnClickListener(new ThinStrokeClickListener(this,linearLayout));
        linearLayout.findViewById(R.id.iv_third_menu_3).setOnClickListener(new ThickStrokeClickListener(this,linearLayout));
        this.toolActivity.thirdMenuLayout.addView((View)linearLayout, this.toolActivity.secondMenuParams);
    }
}
