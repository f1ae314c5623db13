/*
 * Dialog button listener that closes the activity held by its ToolExitWatermarkListener owner,
 * reached through the owner's activity field.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.view.MokuAlertDialog;

class CloseButtonClickListener implements MokuAlertDialog.ButtonClickListener {
    final ToolExitWatermarkListener owner;

    CloseButtonClickListener(ToolExitWatermarkListener owner){

        this.owner=owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.finish();
    }
}
