/*
 * Handles the reply to a password reset request. Success dismisses the loading dialog, shows a
 * confirmation toast and closes the activity. Failure dismisses the dialog and shows the exception
 * message.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class PasswordResetResponseListener implements NetWorkUtils.OnResponseListener {
    final ResetPasswordActivity activity;

    PasswordResetResponseListener(ResetPasswordActivity resetPasswordActivity) {
        this.activity = resetPasswordActivity;
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int i) {
        // The response body is not inspected, so any reply that reaches onSuccess counts as a
        // completed reset.
        this.activity.dismissLoadingDialog();
        MessageUtils.showToast("密码重置成功");
        this.activity.finish();
    }

    @Override
    public void onFailure(Exception exception, int i) {
        this.activity.dismissLoadingDialog();
        MessageUtils.showToast(exception.getMessage());
    }
}
