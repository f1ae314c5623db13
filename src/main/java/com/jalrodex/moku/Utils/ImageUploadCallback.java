package com.jalrodex.moku.Utils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Callback for OssUploader.uploadImage. The key is returned before the upload ends; a failed
 * upload is told to the user by a toast.
 */
class ImageUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final OssUploader uploader;

    ImageUploadCallback(OssUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        //上传成功
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        //上传失败
        MessageUtils.showToast("图片上传失败");
    }
}
