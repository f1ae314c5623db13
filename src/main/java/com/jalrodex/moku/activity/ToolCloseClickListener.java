/*
 * Dialog button action that closes the tool screen by finishing the activity.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.view.MokuAlertDialog;

/**
 * 弹窗按钮: 关闭界面
 */

class ToolCloseClickListener implements MokuAlertDialog.ButtonClickListener {
    final ToolActivity activity;

    ToolCloseClickListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
