/*
 * Click listener for one brand header's add-image button. It stamps the owning activity with a
 * picker request type and the tapped header's index, marks that header selected, then opens the
 * image picker with request code 9.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.view.HeaderView;

class BuildBrandHeaderCallback implements HeaderView.AddImageListener {
    final BuildBrandActivity activity;
    final int position;

    BuildBrandHeaderCallback(BuildBrandActivity buildBrandActivity, int i) {
        this.activity = buildBrandActivity;
        this.position = i;
    }

    @Override
    public void onClick() {
        this.activity.pickerRequestType = 6;
        this.activity.currentHeaderIndex = this.position;
        // position must be a valid index into headerSelected, and all three fields are written
        // before the picker opens, so they are already set when the chosen image comes back.
        this.activity.headerSelected.set(this.position, true);
        PictureHelper.openImagePicker(this.activity.activity, 9);
    }
}
