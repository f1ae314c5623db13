/*
 * Opens a submenu in the tool screen: shows the third-menu scroll, marks the tapped view selected
 * among parentLayout's children and replaces the third menu's content with childLayout.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

class ToolPanelClickListener implements View.OnClickListener {
  final LinearLayout childLayout;

  final LinearLayout parentLayout;

  final ToolActivity activity;

  ToolPanelClickListener(ToolActivity activity, LinearLayout parentLayout, LinearLayout childLayout) {
    this.activity = activity;
    this.parentLayout = parentLayout;
    this.childLayout = childLayout;
  }

  @Override
  public void onClick(View view) {
    this.activity.thirdMenuScroll.setVisibility(View.VISIBLE);
    ToolActivity.setSelectedView(this.activity, view, this.parentLayout);
    // Clearing first detaches childLayout if it is already shown, since addView throws
    // IllegalStateException for a view that still has a parent.
    this.activity.thirdMenuLayout.removeAllViews();
    this.activity.thirdMenuLayout.addView(this.childLayout);
  }
}
