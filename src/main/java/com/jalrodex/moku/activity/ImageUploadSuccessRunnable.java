/*
 * Runs on the UI thread after an OSS upload succeeds. It closes the loading dialog, shows a
 * success toast and loads the team avatar from avatarUrl into avatarView, with a 7 dp corner
 * radius converted to pixels.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.ScreenUtils;

class ImageUploadSuccessRunnable implements Runnable {
  final UpdataTeamUploadCallback uploadCallback;

  ImageUploadSuccessRunnable(UpdataTeamUploadCallback uploadCallback) {
    this.uploadCallback = uploadCallback;
  }

  @Override
  public void run() {
    uploadCallback.activity.dismissLoadingDialog();
    MessageUtils.showToast("图片上传成功");
    ImageLoaderManager.loadRoundedAvatar(uploadCallback.activity.activity, uploadCallback.activity.avatarView,
        uploadCallback.activity.avatarUrl, ScreenUtils.dip2px(uploadCallback.activity.activity, 7.0F));
  }
}
