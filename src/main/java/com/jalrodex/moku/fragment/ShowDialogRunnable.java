/*
 * Runnable that shows the given dialog when run, so a dialog can be posted for later display.
 */
package com.jalrodex.moku.fragment;

import android.app.Dialog;

class ShowDialogRunnable implements Runnable {
  final HomeFragment homeFragment;

  final Dialog dialog;

  ShowDialogRunnable(HomeFragment homeFragment, Dialog dialog) {
    this.homeFragment = homeFragment;
    this.dialog = dialog;
  }

  @Override
  public void run() {
    dialog.show();
  }
}
