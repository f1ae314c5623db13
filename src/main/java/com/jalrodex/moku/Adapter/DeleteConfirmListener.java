/*
 * Runs when the yes button of the delete dialog is pressed and asks the topic list's outer adapter
 * to delete the post at the position DeleteDialogClickListener captured.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

import com.jalrodex.moku.view.MokuAlertDialog;

class DeleteConfirmListener implements MokuAlertDialog.ButtonClickListener {
    final DeleteDialogClickListener outer;

    DeleteConfirmListener(DeleteDialogClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.holder.outer.deletePost(outer.position);
    }
}
