/*
 * Checks that the brand form is complete before it opens the image picker on the activity. A blank
 * title or blank content, or having neither a logo URL nor a logo icon, stops the flow with a
 * toast instead.
 */
package com.jalrodex.moku.activity;

import android.text.TextUtils;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.view.HeaderViews;

class BuildBrandSubmitListener implements HeaderViews.ImageSelectListener {
    final BuildBrandActivity activity;

    BuildBrandSubmitListener(BuildBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        if (TextUtils.isEmpty(activity.etTitle.getText().toString().trim()) || TextUtils.isEmpty(activity.etContent.getText().toString().trim())
                || (activity.logoUrl == null && activity.logoIcon == null)) {
            MessageUtils.showToast("请先填完信息");
            return;
        }
        // Records which request the picker result belongs to, and must be set before the picker
        // opens.
        activity.pickerRequestType = 5;
        PictureHelper.openImagePicker(activity.activity, 9);
    }
}
