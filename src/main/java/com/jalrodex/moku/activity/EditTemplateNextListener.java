/*
 * Advances the template editor by one module per click: while the activity's current index is
 * below its module count, it increments the index and adds that module.
 */
package com.jalrodex.moku.activity;

import android.view.View;

class EditTemplateNextListener implements View.OnClickListener {
    final EditTemplateActivity activity;

    EditTemplateNextListener(EditTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.currentModuleIndex < activity.modules.size()) {
            ++activity.currentModuleIndex;
            activity.addModule(activity.currentModuleIndex);
        }
    }
}
