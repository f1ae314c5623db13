/*
 * Turns a finished third-party authorization into LoginActivity's login request. onComplete maps
 * the platform to a numeric type and stores the platform's user id on the activity, plus the union
 * id for WeChat. It then builds a time-based token and hands the JSON of all fields, along with
 * the type, to thirdPartyLogin. Errors and cancellation only show a toast, and onStart does
 * nothing.
 */
package com.jalrodex.moku.activity;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.jalrodex.moku.Utils.CustomEventUtils;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.TokenUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

class LoginThirdPartyAuthListener implements UMAuthListener {

    final LoginActivity activity;
    LoginThirdPartyAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        String deviceNo = CustomEventUtils.getDeviceCode();
        String registrationID = JPushInterface.getRegistrationID(activity.activity);

        // Platform code sent as "type": QQ 5, WeChat 2, Sina 3, anything else 0.
        int from = 0;
        if (platform == SHARE_MEDIA.QQ) {
            from = 5;
        } else if (platform == SHARE_MEDIA.WEIXIN) {
            from = 2;
        } else if (platform == SHARE_MEDIA.SINA) {
            from = 3;
        }

        // Any exception while building or sending the request, including from createToken or
        // thirdPartyLogin, ends in the failure toast instead of propagating.
        try {
            // Platforms other than these three leave thirdPartyUid and unionId as they already
            // were on the activity.
            if (SHARE_MEDIA.SINA == platform) {
                activity.thirdPartyUid = data.get("uid");
            } else if (SHARE_MEDIA.QQ == platform) {
                activity.thirdPartyUid = data.get("uid");
            } else if (SHARE_MEDIA.WEIXIN == platform) {
                // WeChat's id comes from openid rather than uid, and only WeChat sets unionId.
                activity.thirdPartyUid = data.get("openid");
                activity.unionId = data.get("unionid");
            }
            // Whole seconds, e.g. 1234567 ms gives 1234. The same value goes out as "times" and
            // into the token string.
            Long timestamp = System.currentTimeMillis() / 1000;
            // At 1234 seconds the string passed to createToken is ACME_APP_LOGIN_1234.
            String str = "ACME_APP_LOGIN_" + timestamp;
            String token = TokenUtils.createToken(str);
            // Object values keep type and times numeric in the JSON. Gson by default drops null
            // entries such as a missing unionid.
            Map<String, Object> authMap = new HashMap<>();
            authMap.put("thirdOnlyId", activity.thirdPartyUid);
            authMap.put("unionid", activity.unionId);
            authMap.put("type", from);
            authMap.put("token", token);
            authMap.put("times", timestamp);
            authMap.put("channel", activity.deviceModel);//用户第三方登录，传用户手机型号
            // Gson writes the enum by its name.
            authMap.put("platform", platform);
            authMap.put("device_no", deviceNo);
            authMap.put("registrationid", registrationID);
            Gson gson = new Gson();
            String jsonStr = gson.toJson(authMap);
            // from goes in twice: inside the JSON as type and as a separate argument.
            activity.thirdPartyLogin(jsonStr, from);
        } catch (Exception e) {
            MessageUtils.showToast("登录失败!");
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        MessageUtils.showToast("登录失败!");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        MessageUtils.showToast("您已取消登录");
    }
}
