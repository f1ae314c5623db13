/*
 * Handles the order response for PayActivity. The loading dialog closes on both success and
 * failure, and only a response whose text contains "success" is parsed into an OrderBean.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.bean.OrderBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class PayResponseListener implements NetWorkUtils.OnResponseListener {
  final PayActivity activity;

  PayResponseListener(PayActivity activity) {
    this.activity = activity;
  }

  @Override public void onFailure(Exception exception, int i) {
    activity.dismissLoadingDialog();
  }

  @Override public void onSuccess(ResponseMessage message, int i) {
    activity.dismissLoadingDialog();
    if (message.toString().contains("success")) {
      OrderBean orderBean = message.getSimpleData(OrderBean.class);
      // The order number is stored on the activity before submitPay runs.
      activity.outReadeNo = orderBean.out_reade_no;
      activity.submitPay();
    }
  }
}
