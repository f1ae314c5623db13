/*
 * Completes registration from the server reply: a failure dismisses the loading dialog after the
 * base listener's handling, while success dismisses it, toasts, stores the parsed UserInfo, posts
 * AccountChangeEvent, refreshes user tags and finishes.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.UserTags;
import com.jalrodex.moku.bean.UserInfo;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

import org.greenrobot.eventbus.EventBus;

class RegistSuccessResponseListener extends DefaultResponseListener {
  final RegistSuccessActivity activity;

  RegistSuccessResponseListener(RegistSuccessActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Exception e, int what) {
    super.onFailure(e, what);
    this.activity.dismissLoadingDialog();
  }

  @Override
  public void onSuccess(ResponseMessage message, int what) {
    this.activity.dismissLoadingDialog();
    MessageUtils.showToast("注册成功");
    // Stored before the event is posted, so the new user info is already saved when
    // AccountChangeEvent goes out.
    AppConfig.setUserInfo(message.getSimpleData(UserInfo.class));
    EventBus.getDefault().post(new AccountChangeEvent());
    UserTags.refreshUserTags(this.activity.activity);
    this.activity.finish();
  }
}
