/*
 * Opens the image picker for the first header only when the trimmed title and content are
 * non-empty and either logoUrl or baikeIcon is set. Otherwise it shows a toast and nothing opens.
 */
package com.jalrodex.moku.activity;

import android.text.TextUtils;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.view.HeaderViews;

class BuildEntryFirstHeaderListener implements HeaderViews.ImageSelectListener {
    final BuildEntryActivity activity;

    BuildEntryFirstHeaderListener(BuildEntryActivity activity){

        this.activity=activity;
    }

    @Override
    public void onClick() {
        if (TextUtils.isEmpty(activity.titleEdit.getText().toString().trim())||TextUtils.isEmpty(activity.contentEdit.getText().toString().trim())||(activity.logoUrl==null&&activity.baikeIcon==null)){
            MessageUtils.showToast("请先填完信息");
        }else {
            // Type 5 marks this pick as coming from the first header; the second header sets 8.
            activity.pendingImageType=5;
            // The picker argument is 9 minus the size of unusedStrings, so 3 entries give 6.
            PictureHelper.openImagePicker(activity.activity, 9-activity.unusedStrings.size());
        }

    }
}
