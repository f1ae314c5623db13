/*
 * Callback for a payment request: an error shows the exception text as a toast, and a response is
 * handed on the UI thread to PayResultRunnable together with this callback, which carries the
 * activity and Gson.
 */
package com.jalrodex.moku.activity;

import com.google.gson.Gson;
import com.jalrodex.moku.Utils.MessageUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class PayStringCallback extends StringCallback {
  final PayActivity activity;

  final Gson gson;

  PayStringCallback(PayActivity activity, Gson gson) {
    this.activity = activity;
    this.gson = gson;
  }

  @Override
  public void onError(Call call, Exception e, int id) {
    MessageUtils.showToast(e.toString());
  }

  @Override
  public void onResponse(String response, int id) {
    this.activity.runOnUiThread(new PayResultRunnable(this, response));
  }
}
