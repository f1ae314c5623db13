/*
 * Exit button of the update dialog: it ends the whole process with System.exit(0) rather than just
 * closing the dialog or the activity.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.view.MokuAlertDialog;

/**
 * 显示升级确认对话框: 立即退出
 */

class UpdateDialogExitListener implements MokuAlertDialog.ButtonClickListener {
    final UpdateDialogRunnable activity;

    UpdateDialogExitListener(UpdateDialogRunnable runnable) {
        this.activity = runnable;
    }

    @Override
    public void onClick(View v) {
        System.exit(0);
    }
}
