/*
 * Handles the network result of changing the phone number: a failure shows the exception message
 * as a toast, and a success whose response text contains "success" returns the number and closes
 * the activity.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class ChangePhoneResponseListener implements NetWorkUtils.OnResponseListener {
  final ChangePhoneNumeberActivity activity;

  final String number;

  ChangePhoneResponseListener(ChangePhoneNumeberActivity activity, String number) {
    this.activity = activity;
    this.number = number;
  }

  @Override
  public void onFailure(Exception e, int what) {
    MessageUtils.showToast(e.getMessage());
  }

  @Override
  public void onSuccess(ResponseMessage message, int what) {
    // Any other response text leaves the activity open and shows nothing.
    if(message.getResponse().contains("success")) {
      Intent intent = new Intent();
      intent.putExtra("phone", this.number);
      // The caller receives result code 400 with the new number under the "phone" extra.
      this.activity.setResult(400, intent);
      this.activity.finish();
    }

  }
}
