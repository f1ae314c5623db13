/*
 * Click handler for one image slot of BuildBrandActivity: it stores the slot index and request
 * type 1 on the activity and marks the slot selected, then opens the picker.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.view.HeaderView;

class BrandTabListener implements HeaderView.AddImageListener {
    final BuildBrandActivity activity;
    final int index;

    BrandTabListener(BuildBrandActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick() {
        activity.pendingImageIndex = index;
        activity.pickerRequestType = 1;
        activity.goodsSelected.set(index, true);
        PictureHelper.openImagePicker(activity.activity, 9);
    }
}
