/*
 * Close button handler for a dialog. It dismisses the dialog first, then calls ActivityStack's
 * finishAllActivities and finally finishes the activity held in PreviewPostActivity's activity
 * field.
 */
package com.jalrodex.moku.activity;

import android.app.Dialog;
import android.view.View;

import com.jalrodex.moku.Utils.ActivityStack;

class PreviewPostCloseClickListener implements View.OnClickListener {
    final PreviewPostActivity activity;
    final Dialog dialog;

    PreviewPostCloseClickListener(PreviewPostActivity previewPostActivity, Dialog dialog) {
        activity = previewPostActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        ActivityStack.getInstance().finishAllActivities();
        this.activity.activity.finish();
    }
}
