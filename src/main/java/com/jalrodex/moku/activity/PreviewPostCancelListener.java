/*
 * When the dialog it is attached to is cancelled, finishes the activities tracked by ActivityStack
 * and then the activity referenced by PreviewPostActivity's activity field.
 */
package com.jalrodex.moku.activity;

import android.content.DialogInterface;

import com.jalrodex.moku.Utils.ActivityStack;

class PreviewPostCancelListener implements DialogInterface.OnCancelListener {
    final PreviewPostActivity activity;

    PreviewPostCancelListener(PreviewPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        ActivityStack.getInstance().finishAllActivities();
        this.activity.activity.finish();
    }
}
