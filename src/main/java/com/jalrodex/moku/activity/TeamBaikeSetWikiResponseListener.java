/*
 * Handles the answer to TeamBaikeActivity's save request. A failure only dismisses the loading
 * dialog and leaves the screen open. A success also posts an AccountChangeEvent on the default
 * EventBus and closes the screen.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import org.greenrobot.eventbus.EventBus;

class TeamBaikeSetWikiResponseListener implements NetWorkUtils.OnResponseListener {
  final TeamBaikeActivity activity;

  @Override
  public void onFailure(Exception exception, int requestCode) {
    activity.dismissLoadingDialog();
  }

  TeamBaikeSetWikiResponseListener(TeamBaikeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(ResponseMessage message, int requestCode) {
    activity.dismissLoadingDialog();
    EventBus.getDefault().post(new AccountChangeEvent());
    activity.finish();
  }
}
