/*
 * Confirm-button handler for the leave-app dialog built in HomeEntryClickListener. It asks the
 * package manager for the launch intent of the entry's jumpPackName at the saved position, then
 * starts it from the home fragment's context.
 */
package com.jalrodex.moku.fragment;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.view.MokuAlertDialog;

class LaunchAppDialogListener implements MokuAlertDialog.ButtonClickListener {
    final HomeEntryClickListener owner;
    final int position;
    LaunchAppDialogListener(HomeEntryClickListener owner,int position) {
        this.owner = owner;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        Intent launchIntent=owner.homeActions.homeFragment.context.getPackageManager()
                .getLaunchIntentForPackage(owner.entries.get(position).jumpPackName);
        owner.homeActions.homeFragment.context.startActivity(launchIntent);
    }
}
