/*
 * Lets the add tile in the posting photo grid open the image picker for the remaining photo slots.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrodex.moku.Utils.PictureHelper;

class PostingAddPhotoClickListener implements View.OnClickListener {
  final PostingActivity.MyAdapter adapter;
  final RecyclerView.ViewHolder holder;

  PostingAddPhotoClickListener(PostingActivity.MyAdapter adapter, RecyclerView.ViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    // Only the tile just after the last photo, below index 9, reacts; a NO_POSITION value of -1
    // never equals the list size.
    if (holder.getAdapterPosition() < 9) {
      if (holder.getAdapterPosition() == adapter.pics.size()) {
        adapter.outerActivity.pickingPic = false;
          adapter.outerActivity.pendingPicTag = adapter.tag;
          // The picker gets the remaining count: with 4 photos it gets 5.
          PictureHelper.openImagePicker(adapter.outerActivity.activity, 9-adapter.pics.size());
      }
    }
  }
}
