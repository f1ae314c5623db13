/*
 * Handles the yes button of the follow confirmation dialog: it calls followPostCreator on the
 * detail adapter held by the FollowClickListener that opened the dialog.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

import com.jalrodex.moku.view.CommonAlertDialog;

/**
 * 关注确认对话框按钮监听
 */
class FollowConfirmListener implements CommonAlertDialog.ButtonClickListener {
    final FollowClickListener outer;
    
    FollowConfirmListener(FollowClickListener outer) {
        this.outer = outer;
    }
    
    @Override
    public void onClick(View v) {
        outer.adapter.followPostCreator();
    }
}
