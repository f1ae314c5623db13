/*
 * Click handler that opens the image picker from ToolActivity with argument 1 and changes nothing
 * else in the activity.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.Utils.PictureHelper;

class ToolActivityRefreshClickListener implements View.OnClickListener {
    final ToolActivity activity;

    ToolActivityRefreshClickListener(ToolActivity activity){

        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        PictureHelper.openImagePicker(activity.activity,1);
    }
}
