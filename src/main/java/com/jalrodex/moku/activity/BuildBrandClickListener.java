/*
 * Forwards a click on whichever view it is attached to into the brand activity's wiki preview
 * method.
 */
package com.jalrodex.moku.activity;

import android.view.View;

class BuildBrandClickListener implements View.OnClickListener {
    final BuildBrandActivity activity;

    BuildBrandClickListener(BuildBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.previewWikiInfo();
    }
}
