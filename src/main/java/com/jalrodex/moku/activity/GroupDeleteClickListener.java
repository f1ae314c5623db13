/*
 * Handles the delete button for one group row in the group manager. It refuses when only one group
 * remains. Otherwise it builds a confirm dialog whose confirm button deletes the category at this
 * row.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.view.MokuAlertDialog;

class GroupDeleteClickListener implements View.OnClickListener {
  final GroupMangerActivity.CategoryAdapter adapter;
  final int position;

  GroupDeleteClickListener(GroupMangerActivity.CategoryAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
      // A single remaining group cannot be deleted, so only a toast is shown.
      if (adapter.outerActivity.groupings.size()!=1) {
          MokuAlertDialog alertDialog = new MokuAlertDialog(adapter.outerActivity.activity);
          alertDialog.setTitle("确认").setMessage("删除分组里面的内容也将会删除")
                  .insertButton("取消", null)
                  .addButton("确定", new GroupDeleteConfirmListener(this));
      }else {
         MessageUtils.showToast("亲，你必须保留一个分组");
      }
  }
}
