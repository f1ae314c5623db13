/*
 * Applies a tapped colour swatch in the tool screen: marks the swatch selected in the third menu,
 * reads the colour int from its tag and routes it by menuDefaultButton's tag to the current item.
 */
package com.jalrodex.moku.activity;

import android.view.View;

class ToolColorClickListener implements View.OnClickListener {
  final ToolActivity activity;

  ToolColorClickListener(ToolActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    ToolActivity.setSelectedView(this.activity, view, this.activity.thirdMenuLayout);
    int color = (Integer)view.getTag();
    // Tags 0, 1 and 3 recolour the sticker frame; 7 and 10 call applyColor with pagerItems and the
    // toggle state; any other tag only leaves the swatch selected.
    switch((Integer)this.activity.menuDefaultButton.getTag()) {
      case 0:
        this.activity.currentItemView.getStickerFrame().setStickerColor(color);
        break;
      case 1:
        this.activity.currentItemView.getStickerFrame().setStickerColor(color);
        break;
      case 3:
        this.activity.currentItemView.getStickerFrame().setStickerColor(color);
        break;
      case 7:
        this.activity.currentItemView.applyColor(color, this.activity.pagerItems, this.activity.toggleButton.isChecked());
        break;
      case 10:
        this.activity.currentItemView.applyColor(color, this.activity.pagerItems, this.activity.toggleButton.isChecked());
      case 2:
      case 4:
      case 5:
      case 6:
      case 8:
      case 9:
        break;
    }

  }
}
