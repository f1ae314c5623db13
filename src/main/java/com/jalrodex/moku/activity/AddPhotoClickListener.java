/*
 * Opens the image picker when the tapped grid cell is the add slot, which sits just after all
 * existing and newly selected photos, and asks only for as many images as keep the total at nine.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrodex.moku.Utils.PictureHelper;

class AddPhotoClickListener implements View.OnClickListener {
    final CloudChangeActivity.MyAdapter adapter;
    final RecyclerView.ViewHolder holder;

    AddPhotoClickListener(CloudChangeActivity.MyAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.getAdapterPosition() < 9) {
            // Only positions 0 to 8 react, and only the add slot opens the picker. For example,
            // with 2 original URLs and 3 selected paths only position 5 opens it, requesting 9 - 2
            // - 3 = 4 images.
            if (holder.getAdapterPosition() == adapter.cloudChangeActivity.originalUrls.size() + adapter.selectedPaths.size()) {
                PictureHelper.openImagePicker(adapter.cloudChangeActivity.activity, 9 - adapter.cloudChangeActivity.originalUrls.size() - adapter.selectedPaths.size());
            }
        }
    }
}
