/*
 * Reports the result of UpGroupActivity's change request. On success it shows a toast, posts a
 * PayEvent on the default bus and closes the activity. On failure it only shows a toast and leaves
 * the activity open.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.event.PayEvent;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import org.greenrobot.eventbus.EventBus;

class UpGroupResponseListener implements NetWorkUtils.OnResponseListener {
  final UpGroupActivity activity;

  UpGroupResponseListener(UpGroupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(ResponseMessage response, int requestCode) {
    // The response body is not checked, so any response that is delivered counts as a success.
    MessageUtils.showToast("修改成功");
    EventBus.getDefault().post(new PayEvent());
    activity.finish();
  }

  @Override
  public void onFailure(Exception e, int errorNo) {
    MessageUtils.showToast("修改失败");
  }
}
