package com.jalrodex.moku.activity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.jalrodex.moku.Utils.MessageUtils;

/**
 * One picture upload of the material edit; progress is counted on the UI thread.
 */
class CloudChangeUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final CloudChangeActivity activity;

    CloudChangeUploadCallback(CloudChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        activity.runOnUiThread(new UploadProgressRunnable(this));
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException,
                          ServiceException serviceException) {
        // A failed picture never completes the count, so the change is not sent.
        activity.runOnUiThread(activity::dismissLoadingDialog);
        MessageUtils.showToast("上传失败，请稍后再试");
    }
}
