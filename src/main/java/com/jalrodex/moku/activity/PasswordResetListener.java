/*
 * Handles the password-reset response on the registration-result screen. Failure runs the base
 * handling and dismisses the loading dialog. Success dismisses the dialog, shows a reset-done
 * toast and closes the screen.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

class PasswordResetListener extends DefaultResponseListener {
    final RegistSuccessActivity activity;

    PasswordResetListener(RegistSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e, int code) {
        super.onFailure(e,code);
        activity.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(ResponseMessage message,int code) {
        activity.dismissLoadingDialog();
        MessageUtils.showToast("密码重置成功");
        activity.finish();
    }
}
