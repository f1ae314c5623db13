/*
 * Ends the cloud upload request. On failure it runs the default failure handling and then hides
 * the loading dialog. On success it hides the dialog, posts a LoginEvent on the default EventBus,
 * shows a toast and closes the activity.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.event.LoginEvent;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

import org.greenrobot.eventbus.EventBus;

class CloudUploadResponseListener extends DefaultResponseListener{
    final CloudUploadActivity activity;

    CloudUploadResponseListener(CloudUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e, int errType) {
        // The base handling runs before the dialog is dismissed.
        super.onFailure(e, errType);
        activity.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int paramInt) {
        activity.dismissLoadingDialog();
        EventBus.getDefault().post(new LoginEvent());
        MessageUtils.showToast("上传成功");
        activity.finish();
    }
}
