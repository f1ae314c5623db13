/*
 * Button handler for the brand-building dialog: a click closes the brand-building activity it was
 * created with.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.view.MokuAlertDialog;

class BuildBrandBackListener implements MokuAlertDialog.ButtonClickListener {
    final BuildBrandActivity activity;

    BuildBrandBackListener(BuildBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
