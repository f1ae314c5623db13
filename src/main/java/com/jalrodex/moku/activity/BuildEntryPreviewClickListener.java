/*
 * Click handler that passes the entry form to the activity's previewEntry.
 */
package com.jalrodex.moku.activity;

import android.view.View;

class BuildEntryPreviewClickListener implements View.OnClickListener {
    final BuildEntryActivity activity;

    BuildEntryPreviewClickListener(BuildEntryActivity buildEntryActivity) {
        this.activity = buildEntryActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.previewEntry();
    }
}
