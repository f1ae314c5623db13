/*
 * Handles clicks on one row of MoveGroupActivity's category list. It captures the row's layout
 * position when it is created and passes that position to moveToCategory on click.
 */
package com.jalrodex.moku.activity;

import android.view.View;

class MoveGroupItemClickListener implements View.OnClickListener {
    final MoveGroupActivity.CategoryListAdapter holder;

    final int position;

    MoveGroupItemClickListener(MoveGroupActivity.CategoryListAdapter holder, int layoutPosition) {
        this.holder = holder;
        this.position = layoutPosition;
    }

    @Override
    public void onClick(View v) {
        this.holder.moveGroupActivity.moveToCategory(this.position);
    }
}
