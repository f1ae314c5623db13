/*
 * When its option is tapped, sets the current item's sticker frame stroke width to 7, then marks
 * the option selected within layout. It reaches the activity through the menu listener that built
 * the option.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

class ToolMarkThinStrokeClickListener implements View.OnClickListener {
  final ThirdMenuClickListener menuListener;

  final LinearLayout layout;

  ToolMarkThinStrokeClickListener(ThirdMenuClickListener paramThirdMenuClickListener, LinearLayout paramLinearLayout) {
    this.menuListener = paramThirdMenuClickListener;
    this.layout = paramLinearLayout;
  }

  @Override
  public void onClick(View paramView) {
    this.menuListener.toolActivity.currentItemView.getStickerFrame().setStrokeWidth(7.0F);
    this.menuListener.toolActivity.markSelected(paramView, this.layout);
    paramView.setSelected(true);
  }
}
