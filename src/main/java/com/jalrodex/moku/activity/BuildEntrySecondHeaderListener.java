/*
 * Guards the second header's image pick with the same filled-in check as the first header. It
 * needs non-empty title and content plus a logo or icon, and it shows a toast otherwise.
 */
package com.jalrodex.moku.activity;

import android.text.TextUtils;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.view.HeaderViews;

class BuildEntrySecondHeaderListener implements HeaderViews.ImageSelectListener {
    final BuildEntryActivity activity;

    BuildEntrySecondHeaderListener(BuildEntryActivity activity){

        this.activity=activity;
    }

    @Override
    public void onClick() {
        if (TextUtils.isEmpty(activity.titleEdit.getText().toString().trim())||TextUtils.isEmpty(activity.contentEdit.getText().toString().trim())||(activity.logoUrl==null&&activity.baikeIcon==null)){
            MessageUtils.showToast("请先填完信息");
        }else {
            // Type 8 distinguishes this header's pick from the first header's type 5.
            activity.pendingImageType=8;
            // With 9 entries in unusedStrings the argument becomes 0, and with 4 entries it
            // becomes 5.
            PictureHelper.openImagePicker(activity.activity, 9-activity.unusedStrings.size());
        }
    }
}
