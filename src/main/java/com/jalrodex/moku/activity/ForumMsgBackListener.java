/*
 * Closes the forum message screen by finishing the activity when the back view is tapped.
 */
package com.jalrodex.moku.activity;

import android.view.View;

/**
 * 关闭界面
 */

class ForumMsgBackListener implements View.OnClickListener {
    final ForumMsgActivity activity;

    ForumMsgBackListener(ForumMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
