/*
 * Opens UpGroupActivity to edit the group row at a fixed position. The row's category ID and name,
 * plus the activity's group ID, are passed as extras.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class GroupEditClickListener implements View.OnClickListener {

  final GroupMangerActivity.CategoryAdapter adapter;
  final int position;

  GroupEditClickListener(GroupMangerActivity.CategoryAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
      Intent intent = new Intent(adapter.outerActivity, UpGroupActivity.class);
      Bundle bundle = new Bundle();
      // The group is read at the position captured when the adapter made this listener, so
      // groupings must still hold that index when the row is tapped.
      bundle.putInt("categoryid", adapter.outerActivity.groupings.get(position).groupcategoryid);
      bundle.putString("name", adapter.outerActivity.groupings.get(position).groupcategoryname);
      bundle.putString("groupid", adapter.outerActivity.groupId);
      intent.putExtras(bundle);
      adapter.outerActivity.startActivity(intent);
  }
}
