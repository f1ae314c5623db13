/*
 * Receives the result of uploading the account screen's image to Alibaba Cloud OSS. Both outcomes
 * are posted to the UI thread with runOnUiThread. Success goes to
 * AccountImageUploadSuccessRunnable, and failure goes to UploadFailureRunnable, which clears the
 * activity's avatarUrl.
 */
package com.jalrodex.moku.activity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

class OssUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final AccountManageActivity activity;
    OssUploadCallback(AccountManageActivity accountManageActivity) {
        this.activity = accountManageActivity;
    }
    @Override
    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
        this.activity.runOnUiThread(new AccountImageUploadSuccessRunnable(this));
    }

    @Override
    public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
        // The client and service exceptions are not passed on; the failure runnable only needs the
        // activity, reached through this callback.
        this.activity.runOnUiThread(new UploadFailureRunnable(this));
    }
}
