/*
 * Removes one picture from the upload grid and notifies the adapter. Its thumbnail and original
 * path are dropped at the same position, so the two lists stay aligned.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 移除列表中的图片: 按钮事件
 */

class CloudUploadRemoveListener implements View.OnClickListener {
    final CloudUploadActivity.MyAdapter adapter;
    final RecyclerView.ViewHolder holder;

    CloudUploadRemoveListener(CloudUploadActivity.MyAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int countBefore = adapter.getItemCount();
        // The removal is announced to the adapter only after both list removals, so all three
        // position reads return the same index.
        adapter.thumbnailPaths.remove(holder.getAdapterPosition());
        adapter.originalPaths.remove(holder.getAdapterPosition());
        adapter.notifyItemRemoved(holder.getAdapterPosition());
        // At nine pictures the add cell comes back in the removed picture's place.
        if (adapter.getItemCount() == countBefore) {
            adapter.notifyItemInserted(countBefore - 1);
        }
    }
}
