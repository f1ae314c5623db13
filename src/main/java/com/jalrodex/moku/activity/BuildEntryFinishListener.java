/*
 * Dialog button handler that closes the BuildEntryActivity given at construction, so any
 * MokuAlertDialog button wired to it ends that activity through finish.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.view.MokuAlertDialog;

class BuildEntryFinishListener implements MokuAlertDialog.ButtonClickListener {
    final BuildEntryActivity activity;

    BuildEntryFinishListener(BuildEntryActivity buildEntryActivity) {
        activity = buildEntryActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
