/*
 * Removes the tapped image from the adapter's images list, records its position in selectedIds,
 * and tells the RecyclerView what changed so the cells after it shift.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class GridImageRemoveListener implements View.OnClickListener {
    final GridImageAdapter adapter;
    final GridImageAdapter.ViewHolder holder;

    GridImageRemoveListener(GridImageAdapter adapter, GridImageAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // NO_POSITION means the holder is no longer bound to a row, so the tap is dropped.
        if (position != RecyclerView.NO_POSITION) {
            int countBefore = adapter.getItemCount();
            adapter.images.remove(position);
            adapter.selectedIds.add(position);
            adapter.notifyItemRemoved(position);
            // If the adapter's count did not fall after the removal, it is not simply
            // images.size(). The last slot is then reported as inserted so the notified changes
            // add up to the new count.
            if (adapter.getItemCount() == countBefore) {
                adapter.notifyItemInserted(countBefore - 1);
            }
            // Rebinds cells from the removed position onward so that their positions are
            // refreshed.
            adapter.notifyItemRangeChanged(position, adapter.images.size());
        }
    }
}
