/*
 * Opens the image picker when the add cell at the end of the upload grid is tapped, asking only
 * for as many images as still fit under the limit of nine.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrodex.moku.Utils.PictureHelper;

/**
 * 从相册选择图片: 加号按钮事件
 */

class CloudUploadPickListener implements View.OnClickListener {
    final CloudUploadActivity.MyAdapter adapter;
    final RecyclerView.ViewHolder holder;

    CloudUploadPickListener(CloudUploadActivity.MyAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Only the cell right after the last picture reacts: with 4 pictures, position 4 opens the
        // picker for 9 - 4 = 5 more.
        if (holder.getAdapterPosition() < 9 && holder.getAdapterPosition() == adapter.thumbnailPaths.size()) {
            PictureHelper.openImagePicker(adapter.owner.activity, 9 - adapter.thumbnailPaths.size());
        }
    }
}
