/*
 * Delete button on a picture cell. It removes the picture, fixes up the add cell, and when the
 * grid's last picture goes it drops the grid's tag, detaches the grid from mContent and removes it
 * from picGridViews.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class PostingDeleteClickListener implements View.OnClickListener {
    final PostingActivity.MyAdapter adapter;
    final RecyclerView.ViewHolder holder;

    PostingDeleteClickListener(PostingActivity.MyAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The count is taken before removal to detect whether the add cell came back.
        int countBefore = adapter.getItemCount();
        adapter.pics.remove(holder.getAdapterPosition());
        adapter. notifyItemRemoved(holder.getAdapterPosition());
        // At nine pictures the add cell comes back in the removed picture's place.
        if (adapter.getItemCount() == countBefore) {
            // Nine pictures and no add cell make 9 items. After removal the count is still 9 (8
            // pictures plus the add cell), so slot 8 is announced as inserted.
            adapter.notifyItemInserted(countBefore - 1);
        }
        if (adapter. pics.size() == 0) {
            // Integer.valueOf makes a List remove the matching value, not the element at index
            // tag.
            adapter. activity.contentTags.remove(Integer.valueOf(adapter. tag));
            RecyclerView gridView = adapter. activity.picGridViews.get(adapter. tag);
            if (gridView.getParent() != null) {
                adapter. activity.mContent.removeView(gridView);
            }
            adapter. activity.picGridViews.remove(adapter. tag);
        }
    }
}
