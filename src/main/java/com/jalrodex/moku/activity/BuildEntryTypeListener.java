/*
 * Starts an image pick on the entry-building screen for the header at a fixed position, tagging
 * the pick with image type 7.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.view.HeaderView;

class BuildEntryTypeListener implements HeaderView.AddImageListener {

  final BuildEntryActivity activity;
  final int position;

  BuildEntryTypeListener(BuildEntryActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void onClick() {
      this.activity.pendingImageType = 7;
    // This is selectedHeaderIndex, a different field from the selectedHeaderViewIndex that
    // BuildEntryPositionListener sets.
    this.activity.selectedHeaderIndex = position;
      PictureHelper.openImagePicker(this.activity.activity, 9);
  }
}
