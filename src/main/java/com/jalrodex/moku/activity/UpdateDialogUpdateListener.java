/*
 * Update button of the update dialog: it asks the main activity to download the update from the
 * URL held by the runnable, passing the activity as the second argument.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.view.MokuAlertDialog;

/**
 * 显示升级确认对话框: 现在更新
 */

class UpdateDialogUpdateListener implements MokuAlertDialog.ButtonClickListener {
    final UpdateDialogRunnable activity;

    UpdateDialogUpdateListener(UpdateDialogRunnable runnable) {
        this.activity = runnable;
    }

    @Override
    public void onClick(View v) {
        activity.activity.downloadUpdate(activity.downloadUrl, activity.activity);
    }
}
