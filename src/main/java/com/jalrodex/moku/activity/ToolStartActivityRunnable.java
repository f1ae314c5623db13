/*
 * When run, starts the activity for the given intent with request code 100, so the result comes
 * back to the tool screen's onActivityResult.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;

/**
 * 启动界面并等待返回结果
 */

class ToolStartActivityRunnable implements Runnable {
    final ToolActivity activity;
    final Intent intent;

    ToolStartActivityRunnable(ToolActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        activity.startActivityForResult(intent, 100);
    }
}
