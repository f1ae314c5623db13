/*
 * Forwards a click to whatever firstClickListener the center view holds at click time, and does
 * nothing while that field is null.
 */
package com.jalrodex.moku.view;

import android.view.View;

class CenterFirstClickListener implements View.OnClickListener {
  final CenterView centerView;

  CenterFirstClickListener(CenterView centerView) {
    this.centerView = centerView;
  }

  @Override
  public void onClick(View v) {
    if(centerView.firstClickListener != null)
        centerView.firstClickListener.onClick();
  }
}
