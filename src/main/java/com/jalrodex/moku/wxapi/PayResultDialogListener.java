/*
 * Handles the confirm button of the payment result dialog by broadcasting the stored WeChat error
 * code and then closing the activity.
 */
package com.jalrodex.moku.wxapi;

import android.content.DialogInterface;
import android.content.Intent;

class PayResultDialogListener implements DialogInterface.OnClickListener {

  final WXPayEntryActivity activity; //activity

  final int resultCode;

  PayResultDialogListener(WXPayEntryActivity activity,int resultCode) {
    this.activity=activity;
      this.resultCode=resultCode;
  }

  @Override
  public void onClick(DialogInterface p0, int p1) {
    // Receivers registered for the action "pay" read the code from the "resultCode" extra.
    Intent intent = new Intent("pay");
    intent.putExtra("resultCode",resultCode);
    activity.sendBroadcast(intent);
    activity.finish();
  }
}
