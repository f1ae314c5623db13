/*
 * Click handler for a topic's delete button: it builds a confirmation dialog whose yes button
 * triggers DeleteConfirmListener and whose no button has no listener, so a post is deleted only
 * after confirmation.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

import com.jalrodex.moku.view.MokuAlertDialog;

class DeleteDialogClickListener implements View.OnClickListener {
    final PersonalCenterAdapter.TopicListAdapter holder;
    final int position;

    DeleteDialogClickListener(PersonalCenterAdapter.TopicListAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        new MokuAlertDialog(holder.context)
                .setTitle("删除")
                .setMessage("是否确定删除该素材")
                .insertButton("是", new DeleteConfirmListener(this))
                .addButton("否", null);
    }

}
