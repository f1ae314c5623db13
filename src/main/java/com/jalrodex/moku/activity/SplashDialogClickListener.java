/*
 * Button handler for a SplashActivity dialog: it closes the dialog and then lets the activity
 * continue startup, whichever button was pressed.
 */
package com.jalrodex.moku.activity;

import android.content.DialogInterface;

class SplashDialogClickListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    SplashDialogClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.continueStartup();
    }
}
