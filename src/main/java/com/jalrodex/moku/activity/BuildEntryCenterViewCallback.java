/*
 * Handles the add tap for one center image slot. It records type 4 and this slot's position in the
 * activity, flags that slot in centerImageFlagsB, then opens the image picker with argument 1.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.view.CenterView;

class BuildEntryCenterViewCallback implements CenterView.Callback {
    final BuildEntryActivity activity;
    final int position;

    BuildEntryCenterViewCallback(BuildEntryActivity activity,int position){

        this.activity=activity;
        this.position=position;
    }

    @Override
    public void onAddClick() {
        activity.pendingImageType=4;
        activity.selectedCenterIndex=position;
        activity.centerImageFlagsB.set(activity. selectedCenterIndex,true);
        PictureHelper.openImagePicker(activity.activity, 1);
    }
}
