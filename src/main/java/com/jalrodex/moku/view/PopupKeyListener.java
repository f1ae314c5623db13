/*
 * Closes the popup on the Back key and consumes that key; every other key returns false so it goes
 * on to other handlers.
 */
package com.jalrodex.moku.view;

import android.view.KeyEvent;
import android.view.View;

class PopupKeyListener implements View.OnKeyListener {
  final CustomPopWindow popup;

  PopupKeyListener(CustomPopWindow popup) {
    this.popup = popup;
  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    if(keyCode == KeyEvent.KEYCODE_BACK) {
    // Dismissing the PopupWindow triggers CustomPopWindow.onDismiss, which calls the dismiss
    // listener and restores the dimmed window.
    popup.popupWindow.dismiss();
    return true;
}
    return false;
  }
}
