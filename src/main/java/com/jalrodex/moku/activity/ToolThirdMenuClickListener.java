/*
 * Builds the third menu row for the tool screen. It shows the scroll area, marks the tapped item
 * as selected, replaces the menu content with a three-icon row and preselects the row's second
 * child. Each icon is wired to its listener.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.jalrodex.moku.R;

class ToolThirdMenuClickListener implements View.OnClickListener {
  final ToolActivity activity;
  final LinearLayout layout;

  ToolThirdMenuClickListener(ToolActivity activity, LinearLayout layout) {
    this.activity = activity;
    this.layout = layout;
  }

  @Override
  public void onClick(View v) {
    activity.thirdMenuScroll.setVisibility(View.VISIBLE);
    activity.markSelected(v, layout);
    activity.thirdMenuLayout.removeAllViews();
    LinearLayout inflate = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.third_menu_arrow_thick, null);
    inflate.getChildAt(1).setSelected(true);
    // Each icon's listener gets the inflated row as its layout, so its markSelected call works
    // within this row.
    inflate.findViewById(R.id.iv_third_menu_1).setOnClickListener(new ToolStickerWidthClickListener(this, inflate));
    inflate.findViewById(R.id.iv_third_menu_2).setOnClickListener(new ToolStickerStrokeClickListener(this, inflate));
    inflate.findViewById(R.id.iv_third_menu_3).setOnClickListener(new ToolStrokeClickListener(this, inflate));
    // The row is added only after all three listeners are attached.
    activity.thirdMenuLayout.addView(inflate, activity.secondMenuParams);
  }
}
