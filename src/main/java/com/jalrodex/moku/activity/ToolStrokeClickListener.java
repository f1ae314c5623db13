/*
 * Sets the current page's sticker stroke width to 14 when its icon is tapped in the third menu
 * row.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

class ToolStrokeClickListener implements View.OnClickListener {
  final ToolThirdMenuClickListener parent;
  final LinearLayout layout;

  ToolStrokeClickListener(ToolThirdMenuClickListener parent, LinearLayout layout) {
    this.parent = parent;
    this.layout = layout;
  }

  @Override
  public void onClick(View v) {
    parent.activity.currentItemView.getStickerFrame().setStrokeWidth(14.0F);
    parent.activity.markSelected(v, layout);
    // Set after markSelected, so the tapped icon ends up selected whatever markSelected did to it.
    v.setSelected(true);
  }
}
