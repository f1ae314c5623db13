/*
 * Opens the image picker for the header at a fixed position on the entry-building screen, first
 * recording which header and which image type the pick is for.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.view.HeaderView;

class BuildEntryPositionListener implements HeaderView.AddImageListener {
  final BuildEntryActivity activity;
  final int position;

  BuildEntryPositionListener(BuildEntryActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void onClick() {
      this.activity.selectedHeaderViewIndex = position;
      // The type is set before the picker opens, so it is already in place when a result arrives.
      this.activity.pendingImageType  = 3;
      // Flags this position in headerImageFlagsB before the picker is shown.
      this.activity.headerImageFlagsB.set(position, true);
      PictureHelper.openImagePicker(activity.activity, 9);
  }
}
