package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.bean.UserInfo;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

/**
 * Answer of binding WeChat (thirdParty 2) or QQ (5) to the account: the row shows it as bound and
 * the user the server answers with is stored. Failures show the server's message.
 */
class PersonalInfoBindListener extends DefaultResponseListener {
  final PersonalInfoActivity activity;
  final int thirdParty;

  PersonalInfoBindListener(PersonalInfoActivity activity, int thirdParty) {
    this.activity = activity;
    this.thirdParty = thirdParty;
  }

  @Override
  public void onSuccess(ResponseMessage responseMessage, int code) {
    UserInfo user = responseMessage.getSimpleData(UserInfo.class);
    if (user != null) {
      AppConfig.setUserInfo(user);
    }
    if (thirdParty == 5) {
      activity.qqId = activity.thirdPartyUid;
      activity.tvGender.setText("已绑定");
    } else if (thirdParty == 2) {
      activity.unionId = activity.thirdPartyUnionId;
      activity.tvWeichat.setText("已绑定");
    }
    MessageUtils.showToast("绑定成功");
  }
}
