/*
 * Receives the result of a third-party authorization made from PersonalInfoActivity and turns it
 * into a bind request for the logged-in user. onComplete maps the platform to a numeric type (QQ
 * 5, WeChat 2, anything else 0) and stores the platform's user identifiers on the activity. It
 * then builds a JSON body with a time-based token and hands it to the activity's bindThirdParty.
 * Errors and cancellation only show a toast.
 */
package com.jalrodex.moku.activity;

import com.google.gson.Gson;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.TokenUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 第三方授权回调，用于绑定账号
 */
class BindAuthListener implements UMAuthListener{
  /**
   * Activity whose identifier fields this listener writes and whose bindThirdParty sends the
   * request.
   */
  final PersonalInfoActivity activity;
  BindAuthListener(PersonalInfoActivity activity){
    this.activity = activity;
  }
  @Override
  public void onStart(SHARE_MEDIA platform) {
  }

  @Override
  public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
    // QQ maps to 5 and WeChat to 2; the same number decides which id is sent below and is passed
    // on to bindThirdParty.
    int thirdParty;
    try {
      if (platform == SHARE_MEDIA.QQ) {
        thirdParty = 5;
      } else if (platform == SHARE_MEDIA.WEIXIN) {
        thirdParty = 2;
      } else {
        thirdParty = 0;
      }
      // Sina and QQ report the user as "uid"; WeChat reports "openid" plus a separate "unionid".
      // Other platforms leave the activity fields as they were.
      if (SHARE_MEDIA.SINA == platform) {
        activity.thirdPartyUid = data.get("uid");
      } else if (SHARE_MEDIA.QQ == platform) {
        activity.thirdPartyUid = data.get("uid");
      } else if (SHARE_MEDIA.WEIXIN == platform) {
        activity.thirdPartyUid = data.get("openid");
        activity.thirdPartyUnionId = data.get("unionid");
      }
      Map<String, Object> params = new HashMap<>();
      // Seconds since the epoch; the same value goes into the token input and the "times" field,
      // so both describe one moment.
      final long times = System.currentTimeMillis() / 1000;
      String token = TokenUtils.encrypt("VERIFY_SALT_PLACEHOLDER_" + AppConfig
              .userInfo.getUserid() + times);

      params.put("token", token);
      params.put("times", times);
      // Only one platform id is sent: QQ sends the uid as "qqid", WeChat sends the union id as
      // "unionid", and type 0 sends neither.
      if (thirdParty == 5) {
        params.put("qqid", activity.thirdPartyUid);
      } else if (thirdParty == 2) {
        params.put("unionid", activity.thirdPartyUnionId);
      }
      params.put("userid", AppConfig.userInfo.getUserid());
      // The platform enum itself goes into the map, so Gson writes it by its constant name.
      params.put("type", platform);
      Gson gson = new Gson();
      String json = gson.toJson(params);
      //发起绑定请求
      activity.bindThirdParty(json, thirdParty);
    } catch (Exception e) {
    }
  }

  @Override
  public void onError(SHARE_MEDIA platform, int action, Throwable t) {
    MessageUtils.showToast("绑定失败，请稍后再试");
  }

  @Override
  public void onCancel(SHARE_MEDIA platform, int action) {
    MessageUtils.showToast("您已取消绑定");
  }
}
