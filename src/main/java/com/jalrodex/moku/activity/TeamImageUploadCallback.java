/*
 * OSS upload callback for the team logo image. A success only shows a toast. A failure shows a
 * failure toast and sets the activity's logoUrl to null, so the activity holds no url for an image
 * that did not upload.
 */
package com.jalrodex.moku.activity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.jalrodex.moku.Utils.MessageUtils;

class TeamImageUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final TeamActivity activity;

    TeamImageUploadCallback(TeamActivity teamActivity) {
        this.activity = teamActivity;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        MessageUtils.showToast("图片上传成功");
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        MessageUtils.showToast("图片上传失败");
        activity.logoUrl = null;
    }
}
