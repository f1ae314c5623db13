/*
 * Runs an Alipay payV2 call with the given order string and posts the result map to the activity's
 * handler as message 1; payV2 blocks, so this must run off the main thread.
 */
package com.jalrodex.moku.activity;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class PayAlipayRunnable implements Runnable {
  final PayActivity activity;

  final String orderInfo;

  PayAlipayRunnable(PayActivity activity, String orderInfo) {
    this.activity = activity;
    this.orderInfo = orderInfo;
  }

  @Override
  public void run() {
    PayTask payTask = new PayTask(this.activity.activity);
    Map<String, String> result = payTask.payV2(this.orderInfo, true);
    Log.i("msp", result.toString());
    Message message = new Message();
    message.what = 1;
    message.obj = result;
    this.activity.mHandler.sendMessage(message);
  }
}
