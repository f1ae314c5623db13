/*
 * Click handler that hides the activity's product layout with GONE, so the layout no longer takes
 * up space on screen.
 */
package com.jalrodex.moku.activity;

import android.view.View;

class BuildEntryCloseListener implements View.OnClickListener {
    final BuildEntryActivity activity;

    BuildEntryCloseListener(BuildEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.productLayout.setVisibility(View.GONE);
    }
}
