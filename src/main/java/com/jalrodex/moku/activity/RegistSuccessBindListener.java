/*
 * Handles the reply to binding a phone number after registration. Both outcomes dismiss the
 * loading dialog, and a failure also gets the base listener's handling. When the parsed userid
 * equals the expected id, the activity's phone is stored in the user info, saved, toasted,
 * announced with AccountChangeEvent, user tags are refreshed and the screen closes; otherwise
 * checkLoginAuth takes over with the activity's phone and phoneNumber.
 */
package com.jalrodex.moku.activity;

import com.google.gson.Gson;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.UserTags;
import com.jalrodex.moku.bean.BindMobileBean;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

import org.greenrobot.eventbus.EventBus;

class RegistSuccessBindListener extends DefaultResponseListener {
  final RegistSuccessActivity activity;

  final int userId;

  final String phoneNumber;

  RegistSuccessBindListener(RegistSuccessActivity activity, int userId, String phoneNumber) {
    this.activity = activity;
    this.userId = userId;
    this.phoneNumber = phoneNumber;
  }

  @Override
  public void onFailure(Exception e, int what) {
    super.onFailure(e, what);
    this.activity.dismissLoadingDialog();
  }

  @Override
  public void onSuccess(ResponseMessage message, int what) {
    this.activity.dismissLoadingDialog();
    String response = message.getResponse();
    Gson gson = new Gson();
    BindMobileBean bean = gson.fromJson(response, BindMobileBean.class);
    if(this.userId == bean.userid) {
      this.activity.userInfo.setMoblie(this.activity.phone);
      // The user info is saved through AppConfig before AccountChangeEvent is posted, so the new
      // number is in place when the event goes out.
      AppConfig.setUserInfo(this.activity.userInfo);
      MessageUtils.showToast("绑定成功");
      EventBus.getDefault().post(new AccountChangeEvent());
      UserTags.refreshUserTags(this.activity.activity);
      this.activity.finish();
    } else {
      this.activity.checkLoginAuth(this.activity.phone, this.phoneNumber);
    }

  }
}
