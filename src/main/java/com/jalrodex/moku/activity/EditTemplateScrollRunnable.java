/*
 * Runnable that moves EditTemplateActivity's scrollView to the bottom of its content by calling
 * fullScroll with FOCUS_DOWN.
 */
package com.jalrodex.moku.activity;

import android.widget.ScrollView;

class EditTemplateScrollRunnable implements Runnable {
    final EditTemplateActivity activity;

    EditTemplateScrollRunnable(EditTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
