/*
 * Reports the result of saving a group permission change. Both outcomes dismiss
 * GroupAuthorityActivity's loading dialog. Success then shows a fixed confirmation toast, and
 * failure shows the exception's message as a toast.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class GroupAuthorityUpdateListener implements NetWorkUtils.OnResponseListener {
    final GroupAuthorityActivity groupAuthorityActivity;

    GroupAuthorityUpdateListener(GroupAuthorityActivity activity) {
        this.groupAuthorityActivity = activity;
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int operateType) {
        this.groupAuthorityActivity.dismissLoadingDialog();
        MessageUtils.showToast("设置成功");
    }

    @Override
    public void onFailure(Exception e, int operateType) {
        this.groupAuthorityActivity.dismissLoadingDialog();
        // Here the message of any exception type is shown, not only of ApiException.
        MessageUtils.showToast(e.getMessage());
    }
}
