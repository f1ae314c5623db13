/*
 * Button handler for leaving the jigsaw screen. It closes the activity, first opening the main
 * screen when the activity is flagged as entered from elsewhere.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.view.MokuAlertDialog;

class JigsawBackListener implements MokuAlertDialog.ButtonClickListener {
    final JigsawActivity activity;

    JigsawBackListener(JigsawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.fromOtherJump){
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
        activity.finish();
    }
}
