/*
 * Opens a tool screen for a result, chosen by the menu button's tag: tag 7 opens
 * SellerWaterMarkerActivity with request code 200, tag 10 opens TextStyleActivity with 100, and
 * other tags do nothing.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.view.View;

class ToolMenuClickListener implements View.OnClickListener {
    final ToolActivity activity;

    ToolMenuClickListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The cast unboxes the tag, so the tag must be a non-null Integer.
        if ((int)activity.menuDefaultButton.getTag() == 7) {
            activity.startActivityForResult(new Intent(activity.activity, SellerWaterMarkerActivity.class), 200);
        } else if ((int)activity.menuDefaultButton.getTag() == 10) {
            activity.startActivityForResult(new Intent(activity.activity, TextStyleActivity.class), 100);
        }
    }
}
