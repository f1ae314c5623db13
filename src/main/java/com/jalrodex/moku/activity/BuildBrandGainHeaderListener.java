/*
 * Guards the image picker for a new section of the brand form. While the title, content or logo
 * (URL or icon) is missing, it only shows a toast.
 */
package com.jalrodex.moku.activity;

import android.text.TextUtils;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.view.HeaderViews;

class BuildBrandGainHeaderListener implements HeaderViews.ImageSelectListener {
  final BuildBrandActivity activity;

  BuildBrandGainHeaderListener(BuildBrandActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick() {
    if (TextUtils.isEmpty(activity.etTitle.getText().toString().trim()) ||
        TextUtils.isEmpty(activity.etContent.getText().toString().trim()) ||
        activity.logoUrl == null && activity.logoIcon == null) {
      MessageUtils.showToast("请先填完信息");
      return;
    }
    // The request type is set before the picker opens, so it is already in place when the result
    // comes back.
    activity.pickerRequestType = 4;
    PictureHelper.openImagePicker(activity.activity, 9);
  }
}
