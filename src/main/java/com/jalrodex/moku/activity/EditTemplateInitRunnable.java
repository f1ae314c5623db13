/*
 * Wraps the edit-template activity's initData call in a Runnable so it can go to any API that
 * takes one.
 */
package com.jalrodex.moku.activity;

class EditTemplateInitRunnable implements Runnable {
    final EditTemplateActivity activity;

    EditTemplateInitRunnable(EditTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.initData();
    }
}
