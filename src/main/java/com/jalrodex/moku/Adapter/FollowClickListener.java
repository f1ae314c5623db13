/*
 * Handles the follow entry of the more-options popup on the community detail screen. It closes the
 * popup and asks whether to follow the post's author; a yes goes to FollowConfirmListener, which
 * reaches this listener's adapter.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

import com.jalrodex.moku.view.CommonAlertDialog;

/**
 * 收藏更多弹窗关注点击监听器
 */
class FollowClickListener implements View.OnClickListener {
    final CommunityDetailAdapter adapter;
    final com.jalrodex.moku.view.CustomPopWindow dialog;
    
    FollowClickListener(CommunityDetailAdapter adapter, com.jalrodex.moku.view.CustomPopWindow dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        new CommonAlertDialog(adapter.context)
                .setTitle("提示")
                .setMessage("是否关注帖子发帖人")
                .insertButton("是", new FollowConfirmListener(this))
                .addButton("否", null);
    }
}
