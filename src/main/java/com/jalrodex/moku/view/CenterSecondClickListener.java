/*
 * Forwards a click to whatever secondClickListener the center view holds at click time, and does
 * nothing while that field is null.
 */
package com.jalrodex.moku.view;

import android.view.View;

class CenterSecondClickListener implements View.OnClickListener {
  final CenterView centerView;

  CenterSecondClickListener(CenterView centerView) {
    this.centerView = centerView;
  }

  @Override
  public void onClick(View v) {
    if(centerView.secondClickListener != null)
        centerView.secondClickListener.onClick();
  }
}
