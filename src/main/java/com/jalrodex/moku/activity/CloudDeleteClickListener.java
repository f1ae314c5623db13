/*
 * Deletes the picture behind a clicked cell of CloudChangeActivity's grid, then tells the adapter
 * which rows changed.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class CloudDeleteClickListener implements View.OnClickListener{
    final CloudChangeActivity.MyAdapter adapter;
    final RecyclerView.ViewHolder holder;

    CloudDeleteClickListener(CloudChangeActivity.MyAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read when the click happens, so it still matches the cell after earlier
        // removals have shifted the rows.
        int position = holder.getAdapterPosition();
        int countBefore = adapter.getItemCount();
        // 从不同列表中正确删除项目
        if (position < adapter.activity.originalUrls.size()) {
            adapter.activity.originalUrls.remove(position);
            if (position < adapter.activity.thumbnailUrls.size()) {
                adapter.activity.thumbnailUrls.remove(position);
            }
        } else {
            // Local picks come after the remote ones, so the index is shifted. With 3 remote URLs,
            // position 5 removes entry 2 from both path lists.
            adapter.selectedPaths.remove(position - adapter.activity.originalUrls.size());
            adapter.selectedOriginalPaths.remove(position - adapter.activity.originalUrls.size());
        }
        adapter.notifyItemRemoved(position);
        // At nine pictures the add cell comes back in the removed picture's place.
        if (adapter.getItemCount() == countBefore) {
            adapter.notifyItemInserted(countBefore - 1);
        }

    }

;}
