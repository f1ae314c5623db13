/*
 * Opens the color menu for a fixed view. The layout and view captured at construction go to
 * showColorMenu, and the clicked view argument is ignored.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

class ToolOnClickListener implements View.OnClickListener {
  final ToolActivity activity;
  final LinearLayout layout;
  final View view;

  ToolOnClickListener(ToolActivity activity, LinearLayout layout, View view) {
    this.activity = activity;
    this.layout = layout;
    this.view = view;
  }

  @Override
  public void onClick(View clickedView) {
    activity.showColorMenu(layout, view);
  }
}
