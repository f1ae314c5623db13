/*
 * Handles the collect entry of the more-options popup on the community detail screen. It closes
 * the popup, then asks the user to confirm collecting the item, and a yes goes to
 * PopupActionListener.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

/**
 * 收藏更多弹窗收藏点击监听器
 */
class CollectClickListener implements View.OnClickListener {
    final CommunityDetailAdapter adapter;
    final com.jalrodex.moku.view.CustomPopWindow dialog;
    
    CollectClickListener(CommunityDetailAdapter adapter, com.jalrodex.moku.view.CustomPopWindow dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        new com.jalrodex.moku.view.CommonAlertDialog(adapter.context)
                .setTitle("提示")
                .setMessage("是否收藏该素材")
                .insertButton("是", new PopupActionListener(this))
                .addButton("否", null);
    }
}
