/*
 * Runs on the UI thread after each successful picture upload. It increments the activity's
 * uploadedCount, shows the percentage in the loading dialog if one exists, and calls submitPost
 * once the count equals pictureCount.
 */
package com.jalrodex.moku.activity;

class PreviewPostProgressRunnable implements Runnable {
    final PreviewPostUploadCallback upload;

    PreviewPostProgressRunnable(PreviewPostUploadCallback uploadCallback) {
        this.upload = uploadCallback;
    }

    @Override
    public void run() {
        PreviewPostUploadCallback cb = this.upload;
        cb.activity.uploadedCount += 1;
        if (cb.activity.loadingDialog != null) {
            // Float division avoids integer truncation; for example, 2 of 5 gives 0.4, which shows
            // as 40%.
            int percent = (int) (cb.activity.uploadedCount / (float) cb.activity.pictureCount * 100.0f);
            cb.activity.loadingDialog.setMessage("正在上传：" + percent + "%");
        }
        // The equality test fires only on the increment that reaches pictureCount exactly.
        if (cb.activity.uploadedCount == cb.activity.pictureCount) {
            cb.activity.submitPost();
        }
    }
}
