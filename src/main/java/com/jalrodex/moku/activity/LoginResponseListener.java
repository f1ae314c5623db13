/*
 * Handles the login request's result: it either finishes signing in, sends the user to bind a
 * mobile number, or shows a dialog when the account is signed in on another device. Success stores
 * the user in AppConfig, posts an AccountChangeEvent and refreshes user tags.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.UserTags;
import com.jalrodex.moku.bean.UserInfo;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.network.ApiException;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;
import com.jalrodex.moku.view.MokuAlertDialog;

import org.greenrobot.eventbus.EventBus;

class LoginResponseListener implements NetWorkUtils.OnResponseListener {
    final LoginActivity activity;

    LoginResponseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception, int what) {
        if (exception instanceof ApiException) {
            MessageUtils.showToast(exception.getMessage());
        }
    }

    @Override
    public void onSuccess(ResponseMessage response, int what) {
        UserInfo user = response.getSimpleData(UserInfo.class);
        // A login state of 1 is the normal path; any other value leads to the dialog in the else
        // branch.
        if (user.getLoginState() == 1) {
            // Without a mobile number the user is not stored; RegistActivity gets the flag, the
            // third-party id and the user object so it can finish binding.
            if(TextUtils.isEmpty(user.getMoblie())){
                Intent intent = new Intent(activity.activity, RegistActivity.class);
                intent.putExtra("flag","bind_mobile");
                intent.putExtra("thirdOnlyId",activity.thirdPartyUid);
                intent.putExtra("userInfo",user);
                activity.startActivity(intent);
            }else {
                MessageUtils.showToast("登录成功");

                AppConfig.setUserInfo(user);
                EventBus.getDefault().post(new AccountChangeEvent());
                UserTags.refreshUserTags(activity.activity);
            }

            // Runs on both branches of state 1, closing the login screen whether the user was
            // signed in or sent on to binding.
            activity.finish();
        } else {
            // The button's MobileLoginListener is given this listener and the returned user, so
            // the SMS re-login can act on them.
            new MokuAlertDialog(activity.activity).setTitle("提示").setMessage("你的账号在已在其他设备登录,请进行短信验证,重新登录")
                    .insertButton("确定", new MobileLoginListener(this,user));
        }
    }
}
