/*
 * When run, opens SellerWaterMarkerActivity for a result with request code 200, which keeps it
 * apart from the 300 used by the QR code items.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;

class ToolWaterMarkerRunnable implements Runnable {
    final ToolActivity activity;

    ToolWaterMarkerRunnable(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity.activity, SellerWaterMarkerActivity.class);
        activity.startActivityForResult(intent, 200);
    }

}
