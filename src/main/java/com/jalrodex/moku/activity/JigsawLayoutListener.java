/*
 * After each global layout, sets the slider icon's width to one third of the template radio
 * group's width and stores it in borderWidthUnit, e.g. 900 px gives 300, with integer division
 * dropping any remainder.
 */
package com.jalrodex.moku.activity;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class JigsawLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final JigsawActivity activity;

  JigsawLayoutListener(JigsawActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGlobalLayout() {
    int width = this.activity.templateRadioGroup.getWidth() / 3;
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)this.activity.sliderIcon.getLayoutParams();
    params.width = width;
    this.activity.borderWidthUnit = width;
  }
}
