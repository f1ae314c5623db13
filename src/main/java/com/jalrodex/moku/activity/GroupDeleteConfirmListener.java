/*
 * Runs the confirmed group deletion by calling the outer activity's deleteCategory with the row
 * position saved in the delete click listener.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.view.MokuAlertDialog;

class GroupDeleteConfirmListener implements MokuAlertDialog.ButtonClickListener {
  final GroupDeleteClickListener listener;

  GroupDeleteConfirmListener(GroupDeleteClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(View view) {
    listener.adapter.outerActivity.deleteCategory(listener.position);
  }
}
