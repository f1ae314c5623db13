/*
 * Hides the third menu row, marks the tapped entry within layout, and resets the current item
 * view's sticker, passing all pager items and whether the toggle is checked.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

class ToolStickerShadowClickListener implements View.OnClickListener {
  final ToolActivity activity;
  final LinearLayout layout;

  ToolStickerShadowClickListener(ToolActivity activity, LinearLayout layout) {
    this.activity = activity;
    this.layout = layout;
  }

  @Override
  public void onClick(View v) {
    activity.thirdMenuScroll.setVisibility(View.GONE);
    activity.markSelected(v, layout);
    activity.currentItemView.resetSticker(activity.pagerItems,activity.toggleButton.isChecked());
  }
}
