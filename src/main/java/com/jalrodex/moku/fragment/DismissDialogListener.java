/*
 * Click handler that dismisses the dialog it was constructed with whenever any view it is attached
 * to is clicked.
 */
package com.jalrodex.moku.fragment;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
  final HomeFragment homeFragment;

  final Dialog dialog;

  DismissDialogListener(HomeFragment homeFragment, Dialog dialog) {
    this.homeFragment = homeFragment;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
  }
}
