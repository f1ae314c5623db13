/*
 * Gates the header image picker on a completed brand form: on each click it reads the name and
 * description fields and the logo state from the activity, and opens the picker only when all are
 * filled.
 */
package com.jalrodex.moku.activity;

import android.text.TextUtils;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.view.HeaderViews;

class BuildBrandHeaderListener implements HeaderViews.ImageSelectListener {
    final BuildBrandActivity activity;

    BuildBrandHeaderListener(BuildBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        String etBrandName = activity.etTitle.getText().toString().trim();
        String etBrandDescribe = activity.etContent.getText().toString().trim();
        // Both texts are trimmed first, so whitespace-only input counts as empty; the logo counts
        // as present when either logoUrl or logoIcon is non-null.
        if (TextUtils.isEmpty(etBrandName) || TextUtils.isEmpty(etBrandDescribe) || (activity.logoUrl == null && activity.logoIcon == null)) {
            MessageUtils.showToast("请先填完信息");
            return;
        }
        // Request type 3 is stored on the activity before the picker opens, so it is already set
        // when the picked images come back.
        activity.pickerRequestType = 3;
        PictureHelper.openImagePicker(activity.activity, 9);
    }
}
