/*
 * Click handler for a dialog button: it first dismisses the owning dialog, then passes the click
 * to the caller's listener when one was given.
 */
package com.jalrodex.moku.view;

import android.view.View;

class AlertDialogButtonClickListener implements View.OnClickListener {
  final CommonAlertDialog dialog;

  final CommonAlertDialog.ButtonClickListener listener;

  AlertDialogButtonClickListener(CommonAlertDialog dialog, CommonAlertDialog.ButtonClickListener listener) {
    this.dialog = dialog;
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    if(listener!=null)
        listener.onClick(v);
  }
}
