package com.jalrodex.moku.activity;

import android.view.View;

/**
 * Preview button. Delegates to previewEntry on the build entry activity.
 */
class BuildEntryClickListener3 implements View.OnClickListener {
    final BuildEntryActivity buildEntryActivity;

    BuildEntryClickListener3(BuildEntryActivity activity) {
        this.buildEntryActivity = activity;
    }

    @Override 
    public void onClick(View v) {
        this.buildEntryActivity.previewEntry();
    }
}
