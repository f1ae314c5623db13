/*
 * Click handler that passes the entry form to the activity's previewEntry.
 */
package com.jalrodex.moku.activity;

import android.view.View;

class BuildEntryTitlePreviewClickListener implements View.OnClickListener {
    final BuildEntryActivity buildEntryActivity;

    BuildEntryTitlePreviewClickListener(BuildEntryActivity activity) {
        this.buildEntryActivity = activity;
    }

    @Override 
    public void onClick(View v) {
        this.buildEntryActivity.previewEntry();
    }
}
