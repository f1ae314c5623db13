/*
 * Passes a tap on a grid image to the adapter's listener with the holder's current position and
 * the tapped view.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

class GridImageItemClickListener implements View.OnClickListener {
    final GridImageAdapter adapter;
    final GridImageAdapter.ViewHolder holder;

    GridImageItemClickListener(GridImageAdapter adapter, GridImageAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Read at tap time, so the position reflects earlier removals. It may be NO_POSITION,
        // which is passed on as is.
        int position = holder.getAdapterPosition();
        adapter.listener.onItemClick(position, v);
    }
}
