/*
 * A select-image listener for EditTemplateView that is created for one image index; on request it
 * updates the activity's picking state and opens the image picker.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.view.EditTemplateView;

/**
 * 替换图片：记住要替换的图片序号，再打开图片选择（结果在onActivityResult的188里）
 */
class EditTemplateCallback implements EditTemplateView.OnSelectImageListener {
    final EditTemplateActivity activity;
    final int index;

    EditTemplateCallback(EditTemplateActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onSelectPic() {
        // isQrPicking and selectedIndex are both written before openImagePicker, so they are
        // already set whenever the picker result is handled.
        activity.isQrPicking = false;
        activity.selectedIndex = index;
        PictureHelper.openImagePicker(activity, 1);
    }
}
