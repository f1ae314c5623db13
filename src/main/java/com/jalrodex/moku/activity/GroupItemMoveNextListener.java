/*
 * Moves a category one slot down in GroupMangerActivity by swapping the item at its fixed adapter
 * position with the next one.
 */
package com.jalrodex.moku.activity;

import android.view.View;

class GroupItemMoveNextListener implements View.OnClickListener {
    final GroupMangerActivity.CategoryAdapter adapter;
    final int position;

    GroupItemMoveNextListener(GroupMangerActivity.CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int pos = position;
        // The last item has no successor, so clicks on it are ignored: with 5 items, position 4
        // returns.
        if (pos == this.adapter.getCount() - 1) return;
        adapter.outerActivity.swapCategories(pos, pos + 1);
    }
}
