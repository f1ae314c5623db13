/*
 * OSS upload callback for one picture of a post. A success hands the count update to the UI thread
 * through PreviewPostProgressRunnable, which advances the progress and starts submitPost after the
 * last picture. A failure dismisses the loading dialog and shows an upload-failed toast.
 */
package com.jalrodex.moku.activity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.jalrodex.moku.Utils.MessageUtils;

class PreviewPostUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final PreviewPostActivity activity;

    PreviewPostUploadCallback(PreviewPostActivity previewPostActivity) {
        this.activity = previewPostActivity;
    }

    @Override
    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
        // Going through runOnUiThread keeps every increment of uploadedCount and every dialog
        // update on the UI thread, whatever thread the SDK calls back on.
        this.activity.runOnUiThread(new PreviewPostProgressRunnable(this));
    }

    @Override
    public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
        this.activity.dismissLoadingDialog();
        MessageUtils.showToast("上传失败，请稍后再试");
    }
}
