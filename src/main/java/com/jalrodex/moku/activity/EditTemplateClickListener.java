/*
 * Forwards a click on its view to the template activity's tag dialog, holding only the activity
 * reference.
 */
package com.jalrodex.moku.activity;

import android.view.View;

class EditTemplateClickListener implements View.OnClickListener {
    final EditTemplateActivity activity;

    EditTemplateClickListener(EditTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showTagDialog();
    }
}
