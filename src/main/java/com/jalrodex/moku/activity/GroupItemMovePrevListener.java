/*
 * Moves a category one slot up in GroupMangerActivity by swapping the item at its fixed adapter
 * position with the previous one.
 */
package com.jalrodex.moku.activity;

import android.view.View;

class GroupItemMovePrevListener implements View.OnClickListener {
    final GroupMangerActivity.CategoryAdapter adapter;
    final int position;

    GroupItemMovePrevListener(GroupMangerActivity.CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int pos = position;
        // Position 0 has nothing above it, so the click is ignored; position 3 would swap with 2.
        if (pos == 0) return;
        adapter.outerActivity.swapCategories(pos, pos - 1);
    }
}
