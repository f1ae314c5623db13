/*
 * Completion callback for an object-storage upload started by the upload activity. On success it
 * hands the follow-up work to a runnable on the UI thread. On failure it clears the loading
 * indicator and shows a toast.
 */
package com.jalrodex.moku.activity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.jalrodex.moku.Utils.MessageUtils;

class CloudUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final CloudUploadActivity activity;

    CloudUploadCallback(CloudUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        // runOnUiThread runs the runnable at once if already on the main thread and posts it
        // otherwise; the runnable gets this callback so it can reach the activity.
        activity.runOnUiThread(new CloudUploadProgressRunnable(this));
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException,
                          ServiceException serviceException) {
        // Client-side and service-side errors end the same way: the loading state is dismissed and
        // a "try again later" toast is shown.
        activity.dismissLoading();
        MessageUtils.showToast("上传失败，请稍后再试");
    }

}
