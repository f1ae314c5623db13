/*
 * Handles the next-step click on the entry builder. It checks that the title, the content and an
 * image source are all filled in, then sets the pending image type and opens the image picker.
 */
package com.jalrodex.moku.activity;

import android.text.TextUtils;
import android.view.View;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.PictureHelper;

class BuildEntryNextClickListener implements View.OnClickListener{
    final BuildEntryActivity activity;

    BuildEntryNextClickListener(BuildEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String title=activity.titleEdit.getText().toString().trim();
        String content=activity.contentEdit.getText().toString().trim();
        // The text is trimmed first, so whitespace-only input counts as empty. Either logoUrl or
        // baikeIcon being non-null meets the image requirement; a toast is shown otherwise.
        if (TextUtils.isEmpty(title)||TextUtils.isEmpty(content)||(activity.logoUrl==null&&activity.baikeIcon==null)){
            MessageUtils.showToast("请先填完信息");
            return;
        }
        // This is set before the picker opens, so the value is already in place when a picked
        // image comes back to the activity.
        activity.pendingImageType =2;
        PictureHelper.openImagePicker(activity.activity,1);
    }
}
