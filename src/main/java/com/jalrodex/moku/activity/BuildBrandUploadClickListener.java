/*
 * Submit handler: it sets uploadView clickable and then calls the activity's submit().
 */
package com.jalrodex.moku.activity;

import android.view.View;

class BuildBrandUploadClickListener implements View.OnClickListener {
    final BuildBrandActivity activity;

    BuildBrandUploadClickListener(BuildBrandActivity buildBrandActivity) {
        activity = buildBrandActivity;
    }

    @Override
    public void onClick(View view) {
        activity.uploadView.setClickable(true);
        activity.submit();
    }
}
