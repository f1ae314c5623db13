package com.jalrodex.moku.activity;

class CloudUploadProgressRunnable implements Runnable {
    final CloudUploadCallback owner;

    CloudUploadProgressRunnable(CloudUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Each run counts one finished upload; the one that reaches uploadTotal sends the material.
        owner.activity.uploadedCount += 1;
        if (owner.activity.loadingDialog != null) {
            owner.activity.loadingDialog.setMessage("正在上传：" + ((int) ((((float) owner.activity.uploadedCount) / owner.activity.uploadTotal) * 100)) + "%");
        }
        if (owner.activity.uploadedCount == owner.activity.uploadTotal) {
            owner.activity.onUploadComplete();
        }
    }
}
