/*
 * Closes the payment result screen when its dialog is cancelled by the back key or an outside
 * touch, without sending the result broadcast.
 */
package com.jalrodex.moku.wxapi;

import android.content.DialogInterface;

class PayDialogCancelListener implements DialogInterface.OnCancelListener {

  final WXPayEntryActivity activity; //activity

  PayDialogCancelListener(WXPayEntryActivity activity) {
    this.activity=activity;
  }

  @Override
  public void onCancel(DialogInterface p0) {
    activity.finish();
  }
}
