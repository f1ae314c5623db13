/*
 * Opens the popup for a touch on the QR code view, converting the stored touch y from view
 * coordinates to window coordinates.
 */
package com.jalrodex.moku.activity;

import android.view.View;

class EditTemplateQRCodeClickListener implements View.OnClickListener{
    final EditTemplateActivity activity;
    final float touchX;
    final float touchY;

    EditTemplateQRCodeClickListener(EditTemplateActivity activity, float touchX, float touchY) {
        this.activity = activity;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    @Override
    public void onClick(View v) {
        int[] location = new int[2];
        activity.qrCodeView.getLocationInWindow(location);
        // Only y is offset by the view's top in the window. For example, touchY 40 with the view
        // at y 300 gives showPopup(touchX, 340), while touchX passes unchanged.
        activity.showPopup(touchX, touchY + location[1]);
    }
}
