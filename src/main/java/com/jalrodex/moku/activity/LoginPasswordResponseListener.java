/*
 * Handles the reply to a phone and password login. Both paths first dismiss the loading dialog,
 * and failures then fall through to the default handling. A successful reply branches on the
 * returned login state, and the other-device branch passes this listener to LoginClickListener for
 * the dialog's button.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.UserTags;
import com.jalrodex.moku.bean.UserInfo;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;
import com.jalrodex.moku.view.MokuAlertDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Answer of the phone and password login. loginState 1 stores the user and closes the screen; any
 * other state asks for SMS verification of account (the typed phone) through reset_login.
 */
class LoginPasswordResponseListener extends DefaultResponseListener {
    final LoginActivity activity;
    /**
     * Not read in this class itself. It travels with this listener into LoginClickListener.
     */
    final String account;

    LoginPasswordResponseListener(LoginActivity activity, String account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onFailure(Exception e, int code) {
        activity.dismissLoadingDialog();
        // Dismissing first closes the dialog before whatever the default failure handling does.
        super.onFailure(e, code);
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int code) {
        activity.dismissLoadingDialog();
        UserInfo user = responseMessage.getSimpleData(UserInfo.class);
        if (user.getLoginState() == 1) {
            MessageUtils.showToast("登录成功");
            // The user is stored before AccountChangeEvent is posted, so subscribers reacting to
            // the event already see the new login.
            AppConfig.setUserInfo(user);
            EventBus.getDefault().post(new AccountChangeEvent());
            UserTags.refreshUserTags(activity.activity);
            // The screen closes only after the tags refresh has been started with the activity.
            activity.finish();
        } else {
            new MokuAlertDialog(activity.activity).setTitle("提示").setMessage("你的账号在已在其他设备登录,请进行短信验证,重新登录")
                    .insertButton("确定", new LoginClickListener(this));
        }
    }
}
