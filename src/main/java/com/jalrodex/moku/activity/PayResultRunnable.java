/*
 * Handles a payment-order response. A response containing "success" yields an order string that is
 * passed to the activity's Alipay start; any other response shows the server's error message as a
 * toast.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.bean.ResponseData;
import com.jalrodex.moku.network.ResponseMessage;

class PayResultRunnable implements Runnable {
    final PayStringCallback callback;
    final String json;

    PayResultRunnable(PayStringCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        // This is a substring test on the raw JSON, so "success" anywhere in the text takes this
        // branch.
        if (json.contains("success")) {
            ResponseData data = callback.gson.fromJson(json, ResponseData.class);
            String payJson = data.getData();
            callback.activity.startAlipay(payJson);
        } else {
            ResponseMessage message = new ResponseMessage(json);
            MessageUtils.showToast(message.getErrorMessage());
        }
    }
}
