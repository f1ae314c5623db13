/*
 * Switches the sticker frame of every tool page to rounded-rectangle shape mode, after turning off
 * scrawl and mLooked, and marks the tapped item as selected.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.jalrodex.moku.view.PagerItemView;
import com.xiaopo.flying.sticker.tools.Sticker;

class ToolShapeRoundClickListener implements View.OnClickListener {
  final ToolActivity activity;
  final LinearLayout layout;

  ToolShapeRoundClickListener(ToolActivity activity, LinearLayout layout) {
    this.activity = activity;
    this.layout = layout;
  }

  @Override
  public void onClick(View v) {
    activity.markSelected(v, layout);
    // Every entry in pagerItems is updated, so the mode holds when the user moves to another page.
    for (int i = 0; i < activity.pagerItems.size(); i++) {
      PagerItemView itemView = activity.pagerItems.get(i);
      itemView.getStickerFrame().setScrawl(false);
      itemView.getStickerFrame().setmLooked(false);
      itemView.getStickerFrame().setShapeMode(Sticker.ShapeMode.ROUNDRECT);
    }
  }
}
