package com.jalrodex.moku.activity;

import android.graphics.Bitmap;

import com.jalrodex.moku.Utils.ColorUtils;

/**
 * Shows each watermark preview drawn by the edit screen's previewer.
 */
class WaterConfigBitmapCallback implements ColorUtils.BitmapCallback {
    final EditWaterMarkerActivity activity;

    WaterConfigBitmapCallback(EditWaterMarkerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        activity.iv_water_config.setImageBitmap(bitmap);
    }
}
