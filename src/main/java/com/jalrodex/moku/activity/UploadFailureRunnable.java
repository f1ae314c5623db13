/*
 * Runs on the UI thread when the OSS image upload fails. It shows a failure toast, clears the
 * activity's avatarUrl and dismisses the loading dialog.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.MessageUtils;

class UploadFailureRunnable implements Runnable {
    final OssUploadCallback callback;


    UploadFailureRunnable(OssUploadCallback ossUploadCallback) {
        this.callback = ossUploadCallback;
    }

    @Override
    public void run() {
        MessageUtils.showToast("图片上传失败");
        this.callback.activity.avatarUrl = null;
        this.callback.activity.dismissLoadingDialog();
    }
}
