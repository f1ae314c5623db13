/*
 * Click handler that steps the template editor's module index down by one and removes a module.
 */
package com.jalrodex.moku.activity;

import android.view.View;

class DecreaseCountClickListener implements View.OnClickListener {

    final EditTemplateActivity activity;

    DecreaseCountClickListener(EditTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Guards against going below zero: at index 1 a click moves to 0 and removes a module; at
        // 0 it does nothing.
        if (activity.currentModuleIndex > 0) {
            activity.currentModuleIndex--;
            activity.removeModule();
        }
    }
}
