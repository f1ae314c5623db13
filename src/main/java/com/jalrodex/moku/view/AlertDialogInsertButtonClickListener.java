/*
 * Click handler for buttons added through insertButton: it dismisses the owning dialog, then
 * forwards the click to the caller's listener if that listener is not null.
 */
package com.jalrodex.moku.view;

import android.view.View;

class AlertDialogInsertButtonClickListener implements View.OnClickListener {
  final CommonAlertDialog dialog;

  final CommonAlertDialog.ButtonClickListener listener;

  AlertDialogInsertButtonClickListener(CommonAlertDialog dialog,
                                       CommonAlertDialog.ButtonClickListener listener) {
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
