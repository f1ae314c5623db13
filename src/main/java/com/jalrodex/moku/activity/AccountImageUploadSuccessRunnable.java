/*
 * Runs once an avatar upload has succeeded. It shows a toast, puts the uploaded picture into the
 * account screen's icon and closes the loading dialog.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.ScreenUtils;

class AccountImageUploadSuccessRunnable implements Runnable {
    final OssUploadCallback uploadCallback;

    AccountImageUploadSuccessRunnable(OssUploadCallback ossUploadCallback) {
        this.uploadCallback = ossUploadCallback;
    }

    @Override
    public void run() {
        MessageUtils.showToast("图片上传成功");
        // avatarUrl is appended to the image host prefix, and the corners are rounded by 4 dp
        // converted to pixels.
        ImageLoaderManager.loadRoundedAvatar(this.uploadCallback.activity.activity, this.uploadCallback.activity.ivIcon, "http://images.example/" + this.uploadCallback.activity.avatarUrl, ScreenUtils.dp2px(this.uploadCallback.activity.activity, 4.0f));
        this.uploadCallback.activity.dismissLoadingDialog();
    }
}
