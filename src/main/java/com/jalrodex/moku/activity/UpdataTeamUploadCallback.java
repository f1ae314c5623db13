package com.jalrodex.moku.activity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.jalrodex.moku.Utils.MessageUtils;

/**
 * OSS upload callback. Success moves to the UI thread before touching views. The failure toast is
 * shown straight from the callback's own thread; a failed logo is not sent, and its loading dialog
 * closes.
 */
class UpdataTeamUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
  final UpdataTeamActivity activity;

  UpdataTeamUploadCallback(UpdataTeamActivity activity) {
    this.activity = activity;
  }

  @Override public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result) {
    activity.runOnUiThread(new ImageUploadSuccessRunnable(this));
  }

  @Override
  public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
    MessageUtils.showToast("图片上传失败");
    activity.avatarKey = null;
    activity.runOnUiThread(activity::dismissLoadingDialog);
  }
}
