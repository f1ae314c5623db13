/*
 * Click handler that hands the brand form to the activity's previewWikiInfo.
 */
package com.jalrodex.moku.activity;

import android.view.View;

class BuildBrandTitlePreviewClickListener implements View.OnClickListener {
    final BuildBrandActivity activity;

    BuildBrandTitlePreviewClickListener(BuildBrandActivity buildBrandActivity) {
        activity = buildBrandActivity;
    }

    @Override
    public void onClick(View view) {
        activity.previewWikiInfo();
    }
}
