/*
 * Tapping a center view's image records a picker request type and that view's index on the entry
 * activity, then opens the image picker with request code 1.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.view.CenterView;

class BuildEntryCenterCallback implements CenterView.ImageClickListener {
    final BuildEntryActivity activity;
    final int position;

    BuildEntryCenterCallback(BuildEntryActivity buildEntryActivity, int pos) {
        this.activity = buildEntryActivity;
        this.position = pos;
    }

    @Override
    public void onCenterClick() {
        this.activity.pendingImageType = 6;
        // Both fields are set before the picker opens, so they already point at this view when the
        // picked image returns.
        this.activity.selectedCenterViewIndex = this.position;
        PictureHelper.openImagePicker(this.activity.activity, 1);
    }
}
