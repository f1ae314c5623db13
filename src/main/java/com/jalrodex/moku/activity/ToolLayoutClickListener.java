/*
 * Opens the font menu for a tool. It marks the tapped view as selected within the given layout,
 * shows the third menu and its scroller, empties the menu of earlier items, and then calls
 * showFontPopup.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

class ToolLayoutClickListener implements View.OnClickListener {
  final ToolActivity activity;
  final LinearLayout layout;

  ToolLayoutClickListener(ToolActivity activity, LinearLayout layout) {
    this.activity = activity;
    this.layout = layout;
  }

  @Override
  public void onClick(View view) {
    activity.markSelected(view, layout);
    activity.thirdMenuScroll.setVisibility(View.VISIBLE);
    activity.thirdMenuLayout.setVisibility(View.VISIBLE);
    activity.thirdMenuLayout.removeAllViews();
    activity.showFontPopup();
  }
}
