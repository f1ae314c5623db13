/*
 * Builds the update prompt for the main screen: a titled dialog with the release message
 * left-aligned in grey at size 14, an exit button and an update button. Each button's listener
 * holds this runnable to reach the activity and the download URL. The dialog is marked
 * non-cancelable.
 */
package com.jalrodex.moku.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;

import com.jalrodex.moku.view.MokuAlertDialog;

/**
 * 显示升级确认对话框
 */

class UpdateDialogRunnable implements Runnable {
    final MainActivity activity;
    final String downloadUrl;
    final String updateMessage;

    UpdateDialogRunnable(MainActivity activity, String downloadUrl, String updateMessage) {
        this.activity = activity;
        this.downloadUrl = downloadUrl;
        this.updateMessage = updateMessage;
    }

    @Override
    public void run() {
        // The download URL is logged under the showUpdateDialog tag before the dialog is built.
        Log.i("showUpdateDialog", downloadUrl);
        MokuAlertDialog dialog = new MokuAlertDialog(activity);
        dialog.setTitle("更新提示")
                .setMessage(updateMessage)
                .setMessageStyle(Gravity.LEFT, 14.0F, Color.GRAY)
                .insertButton("立即退出", new UpdateDialogExitListener(this))
                .addButton("现在更新", new UpdateDialogUpdateListener(this));
        dialog.setCancelable(false);
    }
}
