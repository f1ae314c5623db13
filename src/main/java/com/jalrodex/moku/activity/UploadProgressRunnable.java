/*
 * Counts one finished upload on the owner's activity, shows the running percentage in its loading
 * dialog when one exists, and calls onUploadComplete when the count equals uploadTotal; e.g. 3 of
 * 4 shows 75%.
 */
package com.jalrodex.moku.activity;

class UploadProgressRunnable implements Runnable {
    final CloudChangeUploadCallback owner;

    UploadProgressRunnable(CloudChangeUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.uploadedCount += 1;
        if (owner.activity.loadingDialog != null) {
            owner.activity.loadingDialog.setMessage("正在上传：" + ((int) ((((float) owner.activity.uploadedCount) / owner.activity.uploadTotal) * 100)) + "%");
        }
        if (owner.activity.uploadedCount == owner.activity.uploadTotal) {
            owner.activity.onUploadComplete();
        }
    }
}
