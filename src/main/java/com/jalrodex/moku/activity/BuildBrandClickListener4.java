package com.jalrodex.moku.activity;

import android.view.View;

class BuildBrandClickListener4 implements View.OnClickListener {
    final BuildBrandActivity activity;

    BuildBrandClickListener4(BuildBrandActivity buildBrandActivity) {
        activity = buildBrandActivity;
    }

    @Override
    public void onClick(View view) {
        // The click only triggers previewWikiInfo; no form state is read here.
        activity.previewWikiInfo();
    }
}
